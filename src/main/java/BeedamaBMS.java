/*
 * Moves a marble sprite in one of 16 directions read from level data. When another marble touches
 * it, it turns one step away. It is removed once it leaves the screen or is hit. DirToSpeed turns
 * nowDir and speed into the per-update velocity, and every direction change goes through it.
 */
import java.applet.Applet;
import java.awt.Image;

//
// ビーダマ
//
public class BeedamaBMS extends BitmapMoveSprite{

	// 定数フィールド
	protected static final int BUNKATSU = 16;
	/**
	 * Directions step clockwise from straight up, with screen y growing downward: index 0 is up, 4
	 * right, 8 down and 12 left.
	 */
	protected static final int DirX[] = { 0, 1, 2,  3, 3, 3,  2, 1,  0,-1,-2, -3,-3, -3,-2,-1};
	protected static final int DirY[] = {-3,-3,-2, -1, 0, 1,  2, 3,  3, 3, 2,  1, 0, -1,-2,-3};

	protected int speed;		// 移動速度
	protected int nowDir;		// 移動方向
	protected int Dir1;
	protected Game main;
	//
	// コンストラクタ
	//
	BeedamaBMS(Image[] bmImage,int[] tblImage,int[] tblWait,Applet applet){
		super(bmImage,tblImage,tblWait,applet,0,0);

		this.main = (Game)applet;
		Dir1 = nx/BUNKATSU;
	}
	//
	// 初期設定
	// 画面外から入場させる
	//
	public int init(int[] levels,int ix){
		int next = ix;
		next = super.StartIchi(levels,next,main.width,main.height);
		// .dmpファイルデータ取得
		nowDir = levels[next++];	// 方向
		speed = levels[next++];		// スピード
		DirToSpeed();
		
		return next;
	}
	//
	// 座標変更
	//	画面外へ出たら消す
	//
	public void update(){
		super.update();

		if(enabled){
			if(x< -nx || x>main.width
			|| y< -ny || y>main.height ){
				stop();
			}
		}
	}
	//
	// スピード設定
	//
	protected void DirToSpeed(){
		// An out-of-range direction leaves the marble standing still.
		if( nowDir >=0 && nowDir < BUNKATSU ){
			Xspeed = DirX[nowDir]*speed;
			Yspeed = DirY[nowDir]*speed;
		}else{
			Xspeed = 0;
			Yspeed = 0;
		}
	}
	//
	// 当たり対応
	//
	public void Atari(MoveSprite ms){
		if(ms instanceof BeedamaBMS){
			// ビーダマとの当りは方向変換
			ChangeDir(	x,y,Xspeed,Yspeed,
						ms.x,ms.y);
		}
	}
	//
	// 方向変更
	// 自分の独自メソッド
	//
	protected void ChangeDir(
					int x1,int y1,int muki1X,int muki1Y,
					int x2,int y2){
		int valA;

		if(muki1X==0){
			if(x2>x1){ // 右側
				if(muki1Y<0){
					// Adding BUNKATSU-1 steps back one direction and keeps the value non-negative
					// for the % below, so 0 becomes 15. A marble moving up with the other marble
					// to its right therefore turns up-left, away from it.
					nowDir += BUNKATSU-1;	// -1 から回す
				}else{
					nowDir++;				// +1 へ回す
				}
			}else{ // 左側
				if(muki1Y<0){
					nowDir++;				// +1 へ回す
				}else{
					nowDir += BUNKATSU-1;	// -1 から回す
				}
			}
		}else if(muki1Y==0){
			if(y2>y1){ // 下側
				if(muki1X<0){
					nowDir ++;				// +1 へ回す
				}else{
					nowDir += BUNKATSU-1;	// -1 から回す
				}
			}else{		//上側
				if(muki1X<0){
					nowDir += BUNKATSU-1;	// -1 から回す
				}else{
					nowDir++;				// +1 へ回す
				}
			}
		}else{
			// y = ax + b
			valA= y1 - (muki1Y*x1)/muki1X;
			if( (y2-(muki1Y*x2)/muki1X)>valA ){	// 上向き
				if(muki1X<0){
					nowDir++;				// +1 へ回す
				}else{
					nowDir += BUNKATSU-1;	// -1 から回す
				}
			}else{	// 下向き
				if(muki1X<0){
					nowDir += BUNKATSU-1;	// -1 から回す
				}else{
					nowDir++;				// +1 へ回す
				}
			}
		}
		nowDir %= BUNKATSU;
		DirToSpeed();
	}
	//
	// 玉との当たり判定
	//
	public int AtariGun(){
		stop();
		return 50;
	}
}
