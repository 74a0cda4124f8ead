/*
 * Enemy that enters vertically, speeds up, pauses briefly, then speeds up again until it goes past
 * the bottom edge and is removed. init reads one start entry from the pattern and picks the side
 * and the timing. initStart and initStop switch between the two movement modes. Each frame, update
 * sets Yspeed first, and then the inherited update moves the sprite.
 */
import java.applet.Applet;
import java.awt.Image;

/**
 * ﾍﾟﾝｷﾞﾝ敵
 */
 
public class PenEMS extends EnemyBMS {
	//**定数
	/**最大防御ｶｳﾝﾀ*/
	protected static final int MAX_DEFENCE = 0;
	
	/**移動ﾓｰﾄﾞ*/
	protected int movingMode;
	/**開始移動*/
	protected static final int MODE_START = 0;
	/**一時停止*/
	protected static final int MODE_STOP = 1;
	
	/**開始時X速度*/
	protected static final int SPEED_X = 0;
	/**開始時Y速度*/
	protected static final int SPEED_Y = 16;
	/**Y速度の最大値*/
	protected static final int MAX_YSPEED = 16;

	/**カウンタ*/
	protected int ctr;
	/**開始時カウンタ初期値*/
	protected int ctrStart;
	/**通常開始時*/
	protected static final int CTR_START = 24;
	/**一時停止時*/
	protected static final int CTR_STOP = 10;

	/**親インスタンス*/
	private Game main;

	PenEMS(Image[] img, int[] tableImage, int[] waitImage, Applet app){
		super(img, tableImage, waitImage, app);
		main = (Game)app;
		cntLock = new int[1];
	}
	public int init(int[] movePatn, int idx) {
		super.init();
		cntDefence = MAX_DEFENCE;

		///移動パターンと開始位置から移動ﾓｰﾄﾞを決定する
		int ichi = movePatn[idx++];
		int muki;
		// A value above 100 selects the other side, and the value modulo 101 becomes the position,
		// so 101 gives 0 and 150 gives 49; only this one entry is consumed, and the index after it
		// is returned.
		if(ichi > 100){
			muki = ICHI_UP;
			Yspeed = SPEED_Y;
			ichi %= 101;
			// From this side Yspeed already starts at its maximum, so the first run is half as
			// long: 12 updates instead of 24.
			ctrStart = (CTR_START / 2);
		}else{
			muki = ICHI_DOWN;
			Yspeed = -SPEED_Y;
			ctrStart = CTR_START;
		}
		///敵の位置はゲーム画面にあわせる
		StartIchi(muki, ichi, main.width, main.height);
		initStart();
		return idx;
	}
	protected void initStart(){
		Xspeed = SPEED_X;
		ctr = ctrStart;
		CounterTable = 3;
		movingMode = MODE_START;
	}
	protected void initStop(){
		Yspeed = 0;
		ctr = CTR_STOP;
		CounterTable = 0;
		movingMode = MODE_STOP;
	}
	public void update(){
		if(enabled){
			///移動ﾓｰﾄﾞによってXY速度を決定する
			switch(movingMode){
			case MODE_START:
				if(Yspeed < MAX_YSPEED)
				{
					Yspeed++;
				}
				// ctr is tested before it is decremented, so with ctr at 24 the stop happens on
				// the 26th update; starting from the other side, Yspeed has by then climbed from
				// -16 to 10, so the Yspeed > 0 test passes.
				if(ctr-- < 0 && Yspeed > 0){
					initStop();
				}
				break;
			case MODE_STOP:
				if(ctr-- < 0)
				{
					// After the pause the counter is set to 999, so the next accelerating run
					// lasts about a thousand updates before another stop is possible.
					ctrStart = 999;
					initStart();
				}
				break;
			}
			//画面外に出た場合消える
			if(y > main.height + ny){
				// Returning here skips the inherited update in the frame where the enemy is
				// stopped.
				stop();
				return;
			}
		}
		//上記で値を決めた後，実際に動かす
		super.update();
	}
	/**
	 * 当たった時の処理
	 */
	public int AtariGun(){
		return AtariGun(10);
	}
}
