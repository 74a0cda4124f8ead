/*
 * Small enemy that enters from one side at speed 12, brakes to a halt, then leaves at full speed
 * in a randomly chosen direction. init reads one pattern entry for the side and position. Each
 * frame, the inherited update moves the sprite first, and then update runs the go, stop and return
 * modes.
 */
import java.applet.Applet;
import java.awt.Image;

/**
 * 小型機
 * 左右に引き返してくる
 */
public class SaboEMS extends EnemyBMS {
	//**定数
	/**最大防御ｶｳﾝﾀ*/
	protected static final int MAX_DEFENCE = 0;

	/**移動ﾓｰﾄﾞ*/
	protected int movingMode;
	/**＜戻り・進み＞の時間*/
	protected int modeTime;
	/**＜戻り・進み＞*/
	private static final int MVMD_GO	=	1;
	private static final int MVMD_STOP =	0;
	private static final int MVMD_RETURN = -1;

	/**進行速度*/
	protected static final int SPEED_X = 12;
	/**Y速度*/
	protected static final int SPEED_Y = 0;
	
	/**親(ゲームインスタンス)*/
	private Game main;

	SaboEMS(Image[] img, int[] tableImage, int[] waitImage, Applet app){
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
		if(ichi > 100){
			muki = ICHI_RIGHT;
			Xspeed = -SPEED_X;
			ichi %= 101;
		}else{
			muki = ICHI_LEFT;
			Xspeed = SPEED_X;
		}
		//敵の位置はゲーム画面にあわせる
		StartIchi(muki, ichi, main.width, main.height);

		movingMode = MVMD_GO;
		modeTime = 20;
		return idx;
	}
	public void update(){
		// Movement happens first, and a sprite that this update has disabled skips the mode logic.
		super.update();
		if(enabled == false)return;
		
		///移動ﾓｰﾄﾞによってXY速度を決定する
		switch(movingMode){
		case MVMD_GO:
			modeTime--;
			// GO lasts 20 updates before braking begins.
			if(modeTime <= 0)movingMode = MVMD_STOP;
			break;
		case MVMD_STOP:
			// Braking from 12 takes 12 updates, moving one unit per update toward zero.
			if(Xspeed > 0)Xspeed--;
			if(Xspeed < 0)Xspeed++;
			
			if(Xspeed == 0){
				///方向転換
				if(Math.random() < 0.5){
					Xspeed = SPEED_X;
				}else{
					Xspeed = -SPEED_X;
				}
				movingMode = MVMD_RETURN;
			}
			break;
		case MVMD_RETURN:
			// The off-screen check runs only in RETURN, so the sprite is never removed while it is
			// entering or braking.
			if(x < nx * -1 || x > main.width + nx){
				stop();
				return;
			}
			break;
		}
	}

	/**
	 * 当たった時の処理
	 */
	public int AtariGun(){
		return AtariGun(10);
	}
}
