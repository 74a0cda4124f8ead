/*
 * Boss that zooms in to full size, stays for TIME_STOP updates, then zooms out until it vanishes,
 * using the mode fields and zoom steps of its parent. While it exists, the stage's stop area is
 * switched on. stop switches it off before calling the parent's stop, so every removal path
 * restores it.
 */
import java.applet.Applet;
import java.awt.Image;

//
// ボス1（BMS版）
//
public class Boss1BMS extends UkiEMS{

	protected static final int MAX_DEFENCE = 59;

	private static final int MAX_CTRRTN = 200;
	private int ctrRtn;
	private static final int MAX_CTREND = 30;
	private int ctrEnd;
	private static final int MAX_GUARD = 50;
	private int ctrGuard;
	private static final int SUU_UP = 5;

	private static final int MODE_START = 1;
	private static final int MODE_MAIN  = 5;
	private static final int MODE_END   = 9;
	private int mode;

	protected int timeStop;
	private static final int TIME_STOP = 500;

	Boss1BMS(Image[] bmImage,int[] tblImage,int[] tblWait,Applet applet){
		super(bmImage,tblImage,tblWait,applet);
		cntLock = new int [MAX_DEFENCE+1];
	}
	//
	// 初期設定
	// 画面外から入場させる
	//
	public int init(int[] levels,int ix){
		int next = ix;
		// 親クラス初期設定
		next = super.init(levels,next);
		// オーバライド部初期設定
 		cntDefence = MAX_DEFENCE;
		timeStop = TIME_STOP;
		// 雑魚を撃つ範囲を変える
		main.stage.stopAreaOn();

		return next;
	}
	// 登場時の動作
	protected void update1(){
		updateZoomIn();
		// 最大サイズになったら、次モードへ
		if(paintWidth==nx && paintWidth==ny){
			movingMode = MVMD_STOP;		// 停止モード
			modeTime = timeStop;
		}
	}
	// 攻撃時の動作
	protected void update2(){
		modeTime--;
		if(modeTime <= 0){
			movingMode = MVMD_RETURN;	// 退去モード
		}
	}
	// 退去時の動作
	protected void update3(){
		updateZoomOut();
		if(paintWidth<=0 || paintWidth<=0){
			stop();
		}
	}
	//
	// 玉との当たり判定
	//
	public int AtariGun(){
		return AtariGun(1000);
	}
	//
	// 消滅
	//
	public void stop(){
		main.stage.stopAreaOff();
		super.stop();
	}
}
