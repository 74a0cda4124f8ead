/*
 * Keeps up to 100 sprites, each tagged with an int kind, as a reusable pool: StartItem and
 * getStartItem hand out the first disabled sprite of a kind. paint and update walk all sprites in
 * insertion order, while the hit queries walk back from the last one added, so later sprites win.
 * makeHahen spreads fragment sprites evenly around a point.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;

public class MSManager{
	//メンバ
	protected static final int fnlMSSuu=100;//とりあえず
	/**
	 * ms and msKind are parallel by index; msCount is the number of filled slots and also the next
	 * one to fill.
	 */
	protected MoveSprite ms[]=new MoveSprite[fnlMSSuu];
	protected int msKind[]=new int[fnlMSSuu];
	protected int msCount;
	//アプレット参照用
	private Game main;
	//内部でのクラス参照用
	//計算用
	private BitmapMoveSprite bms;
	private EnemyBMS ene;
	private HahenMS hahen;

	public MSManager(Applet applet){
		main=(Game)applet;
		msCount=0;
	}

	public void addItem(MoveSprite mss[],int kind){
		int i=0;
		while((i<mss.length)&&(msCount<fnlMSSuu)){
			ms[msCount]=mss[i];
			msKind[msCount]=kind;
			msCount++;
			i++;
		}
	}

	public void addItem(MoveSprite mss,int kind){
			// Unlike the array form, this has no capacity check, so the total must stay below
			// fnlMSSuu.
			ms[msCount]=mss;
			msKind[msCount]=kind;
			msCount++;
	}

	public void StopItems(){
		for(int i=0;i<msCount;i++){
			if(ms[i].isEnabled()==true) ms[i].stop();
		}
	}

	public MoveSprite getStartItem(int kind){
		for(int i=0;i<msCount;i++) {
			if((msKind[i]==kind)&&(ms[i].isEnabled()==false))
				return ms[i];
		}
		return null;
	}

	public int StartItem(int kind,int[] prms,int p){
		int pi;
		int prm=p;
		for(int i=0;i<msCount;i++) {
			if((msKind[i]==kind)&&!ms[i].isEnabled()){
				// init reads its arguments from prms starting at prm and returns the next read
				// position, which is passed back. With no free sprite the result is p-1, for
				// example -1 for the wrapper overloads, which all start at 0.
				pi=ms[i].init(prms,prm);
				ms[i].start();
				return pi;
			}
		}
		return prm-1;
	}

	public int StartItem(int kind){
		return StartItem(kind,new int[1],0);
	}

	public int StartItem(int kind,int p1,int p2,int p3){
		int[] prms=new int[3];
		prms[0]=p1;prms[1]=p2;prms[2]=p3;
		return StartItem(kind,prms,0);
	}

	public int StartItem(int kind,int p1,int p2,int p3,int p4){
		int[] prms=new int[4];
		prms[0]=p1;prms[1]=p2;prms[2]=p3;prms[3]=p4;
		return StartItem(kind,prms,0);
	}

	public int StartItem(int kind,int p1,int p2,int p3,int p4,int p5,int p6,int p7,int p8,int p9){
		int[] prms=new int[9];
		prms[0]=p1;prms[1]=p2;prms[2]=p3;prms[3]=p4;prms[4]=p5;
		prms[5]=p6;prms[6]=p7;prms[7]=p8;prms[8]=p9;
		return StartItem(kind,prms,0);
	}

	public void paint(Graphics g){
		for(int i=0;i<msCount;i++) ms[i].paint(g);
	}

	public void update(){
		for(int i=0;i<msCount;i++) ms[i].update();
	}

	public boolean ShootCheckOnly(int ix,int iy,int inx,int iny){
		for(int i=msCount-1;i>=0;i--){
			if(ms[i].checked==true)
				if(ms[i].AtariHantei(ix,iy,inx,iny)==true) return true;
		}
		return false;
	}

	public MoveSprite getAtariMs(int ix,int iy,int inx,int iny){
		for(int i=msCount-1;i>=0;i--){
			if((ms[i].checked==true)&&(ms[i].AtariHantei(ix,iy,inx,iny)==true))
				return ms[i];
		}
		return null;
	}

	public MoveSprite getAtariMs(MoveSprite im){
		for(int i=msCount-1;i>=0;i--){
			if(ms[i].checked==true)
				if(ms[i].AtariHantei(im)==true) return ms[i];
		}
		return null;
	}

	public EnemyBMS getAtariEnemy(int ix,int iy,int inx,int iny){
		for(int i=msCount-1;i>=0;i--){
			if(ms[i] instanceof EnemyBMS){
				// サブクラス間のきわどい参照
				ene=(EnemyBMS)ms[i];
				// Only enemies that are checked, overlapping and have a positive getLockToDefence
				// value are returned.
				if((ene.checked==true)&&(ene.AtariHantei(ix,iy,inx,iny)==true)
					&&(ene.getLockToDefence()>0)) return ene;
			}
		}
		return null;
	}

	public EnemyBMS getAtariEnemy(MoveSprite im){
		for(int i=msCount-1;i>=0;i--){
			if(ms[i] instanceof EnemyBMS){
				ene=(EnemyBMS)ms[i];
				if((ene.checked==true)&&(ene.AtariHantei(im)==true)
					&&(ene.getLockToDefence()>0)) return ene;
			}
		}
		return null;
	}

	public void makeHahen(int ix,int iy,int ivx,int ivy,Color col,int suu){
		int i;
		double ang;
		ang=0.0;  // 最初の分岐点
		for(i=0;i<suu;i++){
			makeHahen1(ix,iy,ang);
			// Angles are evenly spaced from 0: suu 4 gives 0, pi/2, pi and 3pi/2. suu 0 makes
			// none, and fragments beyond the free pool are skipped.
			ang+=(Math.PI*2)/suu;
		}
	}

	private void makeHahen1(int ix,int iy,double ang){
		// Every sprite registered under KIND_MS_HAHEN must be a HahenMS for this cast.
		hahen=(HahenMS)getStartItem(Game.KIND_MS_HAHEN);
		if(hahen!=null){
			hahen.init(ix,iy,ang);
			hahen.start();
		}
	}
}
