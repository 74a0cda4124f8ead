/*
 * A homing beam unit driven by movingMode, which update and paint both dispatch on. While waiting
 * it spins at a fixed start point. After initLockon it faces its target and shows pms1 as a
 * shrinking, rotating reticle on it, and after initShoot a line grows from its position toward the
 * target. On contact it adds the target's AtariGun value to the score and retracts; if the target
 * vanishes mid-shot, the beam flies on until it leaves the field, then retracts. Retraction ends
 * in initWait, which puts the unit back at its start point.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

public class HomingMS extends PolygonMoveSprite{
	// メンバ
	// ロックオンした敵キャラ
	protected EnemyBMS target;
	// 定数
	protected static final int NX=12;
	protected static final int NY=12;
	private static final double MASK_ANGLE=(Math.PI*2);
	protected static final int MAX_SUU=6;
	protected static final double ANGLE1=MASK_ANGLE;
	private static final double XSPEED1=Math.sin(ANGLE1);
	private static final double YSPEED1=-Math.cos(ANGLE1);
 	protected int startX,startY;
	// 頂点
	protected static final double[] X_ICHI={0.0,0.75,0.75,0.25,1.0,0.25};
	protected static final double[] Y_ICHI={0.5,0.0,1.0,0.0,0.5,1.0};
	protected int ichi;
	protected int speed;
	protected static final int SPEED_MAX=36;
	// MatrixPolygonクラス
	protected MatrixPolygon mat;
	// 角度
	protected double speedAngle;
	protected static final double SPEED_ANGLE=Math.PI*0.1;
	// mode
	protected int movingMode;
	protected static final int MODE_WAIT=0;
	protected static final int MODE_LOCKON=1;
	protected static final int MODE_SHOOT=2;
	protected static final int MODE_LOCKOFF=3;
	protected static final int MODE_RETURN=4;
	// 線の長さ
	protected int beamLen,speedLen;
	protected static final int SPEED_LEN=100;
	// ロックオンした時の照準光景を表すPolygonMoveSpriteクラスのオブジェクト
	// extends せずに継承風に
	protected PolygonMoveSprite pms1;
	// 照準風景の動き用
	protected static final double ANGLE_LOCKON=Math.PI*0.1;
	protected static final double MIN_ZOOM_LOCKON=2.0;
	protected static final double MAX_ZOOM_LOCKON=8.0;
	protected static final double SPEED_ZOOM_LOCKON=0.5;
	// 照準風景用文字列
	protected static final String STR_LOCK="LOCK";
	protected int strLockW;
	// 座標保存用
	protected int toX,toY;
	protected int fromX,fromY;
	// アプレット参照用変数
	private Game main;

	public HomingMS(Polygon p,int i,Color c,Applet applet){
		super(p,c,NX,NY);
		ichi=i;
		col=c;
		col2=Color.blue;
		flgCol=false;
		main=(Game)applet;
		mat=new MatrixPolygon();
		// ichi indexes X_ICHI and Y_ICHI, so it must be 0 to 5; the fraction is applied to the
		// field size minus a margin on both sides, then the margin is added back so the point
		// stays inside.
		startX=(int)((Game.width-nx*2)*X_ICHI[ichi]+nx);
		startY=(int)((Game.height-ny*2)*Y_ICHI[ichi]+nx);
		pms1=new PolygonMoveSprite(p,Color.cyan,nx,ny);
		pms1.col2=Color.red;
		// Half the pixel width of LOCK in the big font, subtracted at paint time so the label is
		// centred under the target.
		strLockW=main.bigFm.stringWidth(STR_LOCK)>>1;
	}

	public void init(){
		super.init();
		initWait();
	}

	public void initWait(){
		speedAngle=SPEED_ANGLE;
		x=startX;
		y=startY;
		Xspeed=0;
		Yspeed=0;
		pms1.stop();
		flgCol=false;
		movingMode=MODE_WAIT;
	}

	public void initLockon(EnemyBMS ene){
		target=ene;
		pms1.init();
		// The reticle starts eight times enlarged; the updateLockonSub call just after shrinks it
		// one step and moves it onto the target before the first paint.
		pms1.zoomX=MAX_ZOOM_LOCKON;
		pms1.zoomY=MAX_ZOOM_LOCKON;
		pms1.start();
		updateLockonSub();
		flgCol=true;
		movingMode=MODE_LOCKON;
	}

	public void initShoot(){
		speedLen=SPEED_LEN;
		beamLen=0;
		fromX=x;
		fromY=y;
		toX=x;
		toY=y;
		movingMode=MODE_SHOOT;
	}

	public void initLockoff(){
		movingMode=MODE_LOCKOFF;
	}

	public void initReturn(){
		movingMode=MODE_RETURN;
	}

	public void paint(Graphics g){
		if(visible==true)
			switch(movingMode){
			case MODE_WAIT:
				paintWait(g);
				break;
			case MODE_LOCKON:
				paintLockon(g);
				break;
			case MODE_SHOOT:
				paintShoot(g);
				break;
			case MODE_LOCKOFF:
				paintLockoff(g);
				break;
			case MODE_RETURN:
				paintShoot(g);
				break;
			}
	}

	protected void paintWait(Graphics g){
		super.paint(g);
	}

	protected void paintLockon(Graphics g){
		super.paint(g,false);
		paintLockonSub(g);
		g.setFont(main.bigFont);
		g.drawString(STR_LOCK,target.x-strLockW,target.y+(target.ny>>1));
	}

	protected void paintShoot(Graphics g){
		if(flgCol==true) flgCol=false;
		else flgCol=true;
		super.paint(g,false);
		g.drawLine(fromX,fromY,toX,toY);
		paintLockonSub(g);
	}

	protected void paintLockoff(Graphics g){
		if(flgCol==true) flgCol=false;
		else flgCol=true;
		super.paint(g,false);
		g.drawLine(fromX,fromY,toX,toY);
	}

	protected void paintLockonSub(Graphics g){
			// 照準風景の光移動
			if(pms1.flgCol==true) pms1.flgCol=false;
			else pms1.flgCol=true;
			pms1.paint(g,false);
	}

	public void update(){
		if(enabled){		
			switch(movingMode){
			case MODE_WAIT:
				updateWait();
				break;
			case MODE_LOCKON:
				updateLockon();
				break;
			case MODE_SHOOT:
				updateShoot();
				break;
			case MODE_LOCKOFF:
				updateLockoff();
				break;
			case MODE_RETURN:
				updateReturn();
				break;
			}
		}
		super.update();
	}

	protected void updateWait(){
		angle+=speedAngle;
	}

	protected void updateLockon(){
		// target is set by initLockon, which has to run before this mode.
		if((target!=null)&&(target.isVisible()==false)){ // ターゲットが消滅した時は待機に戻る
			target.lockoff();
			initWait();
		} else{
			angle=angleToTarget(x,y,target.x,target.y);
			updateLockonSub();
		}
	}

	protected void updateLockonSub(){
		// 照準風景の移動
		pms1.x=target.x;pms1.y=target.y;
		pms1.angle+=ANGLE_LOCKON;
		// Zoom falls by 0.5 per call until it is no longer above 2; from 8 that takes 12 calls.
		if(pms1.zoomX>MIN_ZOOM_LOCKON){
			pms1.zoomX-=SPEED_ZOOM_LOCKON;
			pms1.zoomY-=SPEED_ZOOM_LOCKON;
		}
		pms1.update();
	}

	protected void updateShoot(){
		if((target!=null)&&(target.isVisible()==false)){ // ターゲットが消滅した時
			target.lockoff();
			initLockoff();
		}else if((target!=null)&&(target.isVisible()==true)){ // 通常の光線移動
			angle=angleToTarget(x,y,target.x,target.y);
			// 照準風景の移動
			updateLockonSub();
			// 光は時間差でスライド移動。線の長さが各回0→長に移動
			beamLen+=speedLen;
			// 時間差で線の長さに追いコンするが
			// 敵キャラに当たったら線が止まる
			int kyori=kyori(x,y,target.x,target.y);
			// The beam lengthens 100 per update and is clamped to the target distance on contact:
			// a target 250 away is reached on the third update (100, 200, then 300 becomes 250),
			// which adds the score and starts retraction.
			if(kyori<beamLen){
				beamLen=kyori;
				main.score+=target.AtariGun();
				target.lockoff();
				initReturn();
			}
			updateSub();
		}
	}

	protected void updateSub(){
		// Xspeed and Yspeed serve here only as the offset from angleToSpeed, and they are zeroed
		// before super.update runs at the end of update.
		angleToSpeed(angle,beamLen);
		toX=fromX-Xspeed;toY=fromY-Yspeed;
		Xspeed=0;Yspeed=0;
	}

	protected void updateLockoff(){
		// The beam keeps growing along its last angle until its far end is more than one sprite
		// size outside the field.
		if((toX<-nx)||(toX>(Game.width+nx))||(toY<-ny)||(toY>(Game.height+ny))){ // 会場の外に線のどちらかが来た時
			initReturn();
		}else{
			beamLen+=speedLen;
			updateSub();
		}
	}

	protected void updateReturn(){
		beamLen-=speedLen;
		// The tail now slides toward the fixed far end, 100 shorter each update: from 250 it goes
		// to 150, then 50, then below zero, which returns the unit to waiting.
		if(beamLen<0){
			beamLen=0;
			initWait();
		}else{
			angleToSpeed(angle,-beamLen);
			fromX=toX-Xspeed;fromY=toY-Yspeed;
			Xspeed=0;Yspeed=0;
		}
	}

	public boolean modeWait(){
		return movingMode==MODE_WAIT;
	}
	public boolean modeLockon(){
		return movingMode==MODE_LOCKON;
	}
	public boolean modeShoot(){
		return movingMode==MODE_SHOOT;
	}
	public boolean modeLockoff(){
		return movingMode==MODE_LOCKOFF;
	}
}
