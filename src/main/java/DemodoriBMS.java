/*
 * Enemy that moves out, pauses and comes back. After its start position and speed are read, update
 * runs three timed modes of 20, 100 and 20 updates. It reverses the saved speed for the last leg
 * and removes itself at the end.
 */
import java.applet.Applet;
import java.awt.Image;

//
// 一往復する生き物クラス
//
public class DemodoriBMS extends EnemyBMS{

	protected static final int MAX_DEFENCE = 0;

	protected int movingMode;	// 移動モード
	protected int modeTime;		// モード時間
	// 移動モード
	private static final int MVMD_GO = 1;		// 移動前
	private static final int MVMD_STOP = 0;		// 停止
	private static final int MVMD_RETURN = -1;	// 復路

	// 往路の移動速度
	protected int movex;
	protected int movey;
	// 描画用
	private Game main;

	//
	// コンストラクタ
	//
	DemodoriBMS(Image[] bmImage,int[] tblImage,int[] tblWait,Applet applet){
		super(bmImage,tblImage,tblWait,applet);
		this.main = (Game)applet;

		movex =0;
		movey =0;

		cntLock = new int [MAX_DEFENCE+1];
	}
	//
	// 初期設定
	// 画面外から入場させる
	//
	public int init(int[] levels,int ix){
		int next = ix;
		super.init();
		cntDefence = MAX_DEFENCE;
		next = super.StartIchi(levels,next,main.width,main.height);
		// .dmpファイルデータ取得
		Xspeed = levels[next++];
		Yspeed = levels[next++];
		movex = Xspeed;
		movey = Yspeed;

		// 移動設定
		movingMode=MVMD_GO;
		modeTime=20;
		
		return next;
	}
	//
	// 座標変更
	//	復路を終えたら消す
	//
	public void update(){
		super.update();

		if(enabled){
			// 移動モードによる変更
			// 移動設定
			modeTime--;
			if(modeTime<=0){
				switch(movingMode){
					case MVMD_STOP:		// 停止モード
						movingMode = MVMD_RETURN;
						modeTime = 20;
						// Both moving legs last 20 updates at opposite speeds, so the way back
						// mirrors the way out.
						Xspeed = -movex;
						Yspeed = -movey;
						break;
					case MVMD_RETURN:	// 退去モード
						stop();
						break;
				  	case MVMD_GO:
						movingMode = MVMD_STOP;
						modeTime = 100;
						Xspeed = 0;
						Yspeed = 0;
						break;
					default:
						break;
				}
			}
		}
	}
	//
	// 玉との当たり判定
	//
	public int AtariGun(){
		return AtariGun(10);
	}

}
