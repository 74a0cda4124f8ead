/*
 * A text sprite that moves in three timed phases: it travels at its start speed for timeGo
 * updates, halts for timeStop, then moves at the return speed for timeReturn. After that it stops
 * or, when looping, restarts from its saved start. It never registers hits.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;

public class MessageSMS extends StringMoveSprite{

	// メッセージを移動させる目的のオブジェクト
	// 進む→止まる→戻る の順に動く

	// movingMode
	// メンバ
	protected int movingMode;
	protected int modeTime;
	protected int timeGo;
	protected int timeStop;
	protected int timeReturn;
	// 移動モード
	static final int MVMD_GO=1;
	static final int MVMD_STOP=0;
	static final int MVMD_RETURN=-1;
	// 戻り変数
	protected int returnX=0;
	protected int returnY=0;
	// ループするかどうか
	protected boolean flgLoop;
	// LoopStart()用
	private int svX;
	private int svY;
	private int svXspeed;
	private int svYspeed;
	private int svReturnX;
	private int svReturnY;
	// アプレット参照用
	private Game main;

	// コンストラクタ
	MessageSMS(String s,Color c,Font f,FontMetrics fm,Applet applet){
		super(s,applet,0,0);
		color=c;
		font=f;
		this.fm=fm;
		main=(Game)applet;
		checked=false;
		flgLoop=false;
	}

	MessageSMS(String[] ss,int[] tableString,int[] waitString,Color c,Font f,FontMetrics fm,Applet applet){
		super(ss,tableString,waitString,applet,0,0);
		color=c;
		font=f;
		this.fm=fm;
		main=(Game)applet;
		checked=false;
		flgLoop=false;
	}

	// 位置・向き・移動パターン・速度パターン設定
	public int init(int[] prms,int p){
		// Reads nine values in order (ichi, per, vx, vy, rx, ry, tg, ts, tr) with looping off, and
		// returns p+9 as the next read position.
		int prm=p;
		init(prms[prm++],prms[prm++],prms[prm++],prms[prm++],
				prms[prm++],prms[prm++],prms[prm++],prms[prm++],
				prms[prm++],false);
		return prm;
	}

	// 位置・向き・移動パターン・速度パターン設定
	public void init(int ichi,int per,int vx,int vy,int rx,int ry,int tg,int ts,int tr,boolean lp){
		super.StartIchi(ichi,per,main.width,main.height);
		CounterTable=0;
		// The first table entry is shown first, and x is moved left by half its width so the text
		// is centred on the start point.
		CounterWait=WaitString[CounterTable];
		// 文字列の中央に合わせる
		x=x-(fm.stringWidth(str[TableString[CounterTable]]))/2;
		// スタートはこの辺で
		svX=x;svY=y;svXspeed=vx;svYspeed=vy;
		// These saved values let LoopStart restart each cycle from the same place and speeds.
		svReturnX=rx;svReturnY=ry;
		timeGo=tg;timeStop=ts;timeReturn=tr;
		flgLoop=lp;
		LoopStart();
	}

	private void LoopStart(){
		x=svX;y=svY;Xspeed=svXspeed;Yspeed=svYspeed;
		returnX=svReturnX;returnY=svReturnY;
		movingMode=MVMD_GO ;
		modeTime=timeGo ;
	}

	public void update(){
		super.update();
		if(enabled){
			// modeTime is decremented before the test, so a phase of 30 ends on its 30th update
			// and a phase of 0 or less ends on the first.
			modeTime--;
			if(modeTime<=0)
				switch(movingMode){
				case MVMD_GO :
					movingMode=MVMD_STOP;
					modeTime=timeStop ;
					// 移動停止
					Xspeed=0;Yspeed=0;
					break;
				case MVMD_STOP:
					movingMode=MVMD_RETURN;
					modeTime=timeReturn ;
					// 戻り
					Xspeed=returnX;Yspeed=returnY;
					break;
				case MVMD_RETURN:
					if(flgLoop==true) LoopStart();
					else stop();
					break;
				}
		}
	}

	// 他から当たり判定されたくない目的のもの　simplest
	public boolean AtariHantei(MoveSprite im){
		return false;
	}
	public void Atari(MoveSprite im){
	}
	public int AtariGun(){
		return 0;
	}

}
