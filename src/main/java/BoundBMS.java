/*
 * Enemy that bounces across the screen. Each update adds gravity to its vertical speed, and each
 * bounce changes its speeds by fixed steps. It is removed when it leaves at the left or right
 * edge.
 */
import java.applet.Applet;
import java.awt.Image;

//
// バウンド生き物クラス
//
public class BoundBMS extends EnemyBMS{

	protected static final int MAX_DEFENCE = 0;

	// バウンドの設定
	private int xSpeed0;
	private int xSpeedA;
	private int ySpeed0;
	private int ySpeedA;
	private int gravity0;
	private int nowGrv;
	// 描画用
	private Game main;
	//
	// コンストラクタ
	//
	BoundBMS(Image[] bmImage,int[] tblImage,int[] tblWait,Applet applet){
		super(bmImage,tblImage,tblWait,applet);
		this.main = (Game)applet;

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
		xSpeed0  = levels[next++];
		xSpeedA  = levels[next++];
		ySpeed0  = levels[next++];
		ySpeedA  = levels[next++];
		gravity0 = levels[next++];

		// 初期速度設定
		Xspeed = xSpeed0;
		Yspeed = ySpeed0;
		nowGrv = ySpeed0;
		
		return next;
	}
	//
	// 座標変更
	//	画面外へ出たら消す
	//
	public void update(){
		if(enabled){
			// 移動変更
			// 重力をつけて、原点に戻ったら
			// 上に戻し、重力を下げる
			Yspeed += nowGrv;
			// A bounce happens once the speed passes ySpeed0 in gravity's direction. Example: with
			// ySpeed0 -18, ySpeedA 2 and gravity 1, Yspeed 18 falls by one per update to -19. It
			// then bounces to ySpeed0 -16 and Yspeed 16, so each bounce is smaller.
			if( (Yspeed > ySpeed0 && nowGrv > 0)
			|| (Yspeed < ySpeed0 && nowGrv < 0) ){
				// 跳ね返り速度を変える
				Xspeed += xSpeedA;
				ySpeed0 += ySpeedA;
				Yspeed = ySpeed0 *-1;
				// 重力の符号を決定
				if( ySpeed0 == 0 ){
					nowGrv = 0;	// 重力 0
				}else{
					nowGrv = ( ( ySpeed0 /Math.abs(ySpeed0) ) * gravity0 );
				}
			}
			// 縦の速さで画像を切り替える
			if( (Math.abs(Yspeed) < 5) ||
			    ( (Yspeed < 0 && nowGrv < 0) ||
			      (Yspeed > 0 && nowGrv > 0)
			    )
			){
				// 正面
				CounterTable=0;
			}else if(Math.abs(Yspeed) < 10){
				// 下
				CounterTable=1;
			}else if(Math.abs(Yspeed) < 15){
				// 超下
				CounterTable=2;
			}else{
				// 超々下
				CounterTable=3;
			}
		}
		super.update();

		if(x< -nx || x>main.width){
			stop();
		}
	}
	//
	// 玉との当たり判定
	//
	public int AtariGun(){
		return AtariGun(10);
	}
}
