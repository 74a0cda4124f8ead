/*
 * Enemy that moves across the screen at a constant horizontal speed while switching between a
 * short, speeding-up fall and a steady climb. init uses one pattern entry to choose the entry side
 * and Xspeed. initRakka and initHabataki reset Yspeed, the counter and the image table for each
 * phase. Each frame, update switches phases first, and then the inherited update moves the sprite.
 */
import java.applet.Applet;
import java.awt.Image;

/**
 * 落下とはばたきを繰り返しながら
 * 横に移動していく敵
 */

public class PiyoEMS extends EnemyBMS {
	//**定数
	/**最大防御ｶｳﾝﾀ*/
	protected static final int MAX_DEFENCE = 0;
	
	/**移動ﾓｰﾄﾞ*/
	protected int movingMode;
	/**落下*/
	protected static final int MODE_RAKKA = 0;
	/**はばたき*/
	protected static final int MODE_HABATAKI = 1;
	
	/**X速度*/
	protected static final int SPEED_X = 4;
	/**Y速度*/
	protected static final int SPEED_Y = 3;

	/**カウンタ*/
	protected int ctr;
	/**落下時間*/
	protected static final int CTR_RAKKA = 10;
	/**はばたき時間*/
	protected static final int CTR_HABATAKI = 20;

	/**親(ゲームインスタンス)*/
	private Game main;

	PiyoEMS(Image[] img, int[] tableImage, int[] waitImage, Applet app){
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
		// A value above 100 enters from the right and moves left; modulo 101 turns 101..200 into
		// positions 0..99.
		if(ichi > 100){
			muki = ICHI_RIGHT;
			Xspeed = -SPEED_X;
			ichi %= 101;
		}else{
			muki = ICHI_LEFT;
			Xspeed = SPEED_X;
		}
		///敵の位置はゲーム画面にあわせる
		StartIchi(muki, ichi, main.width, main.height);

		initRakka();
		return idx;
	}
	protected void initRakka(){
		Yspeed = 1;
		ctr = CTR_RAKKA;
		CounterTable = 0;
		movingMode = MODE_RAKKA;
	}
	protected void initHabataki(){
		Yspeed = -SPEED_Y;
		ctr = CTR_HABATAKI;
		CounterTable = 3;
		movingMode = MODE_HABATAKI;
	}
	public void update(){
		if(enabled){
			///移動ﾓｰﾄﾞによってXY速度を決定する
			switch(movingMode){
			case MODE_RAKKA:
				Yspeed++;
				// The fall ends on the 12th update, once ctr has passed below zero, by which point
				// Yspeed has risen from 1 to 13; it ends earlier if the sprite drops below the
				// screen height.
				if(ctr-- < 0 || y > main.height){
					initHabataki();
				}
				break;
			case MODE_HABATAKI:
				// The climb at -3 lasts 22 updates, unless y goes above the top edge first, which
				// keeps the sprite from leaving vertically.
				if(ctr-- < 0 || y < 0)
				{
					initRakka();
				}
				break;
			}
			//画面外に出た場合消える
			if(x < nx * -1){
				// Removal is checked only on the horizontal axis, once the sprite is a full
				// hit-box width beyond either edge.
				stop();
				return;
			}
			if(x > main.width + nx){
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
