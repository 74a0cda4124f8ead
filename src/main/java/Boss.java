/*
 * Large boss that enters at a position taken from level data and moves up until it is above
 * mid-screen. For 530 updates it then steers toward randomly chosen quarter points, before leaving
 * upward and being removed once off screen. update runs the parent update and then dispatches on
 * movingMode to update1, update2 or update3. setToPos and update2 share toX, toY and ctrMove.
 */
import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;

//
// ボス（BMS版）
//
public class Boss extends EnemyBMS{

	protected static final int MAX_DEFENCE = 100;

	protected int movingMode;	// 移動モード
	protected int modeTime;		// モード時間
	// 移動モード
	protected static final int MVMD_GO = 1;		// 移動
	protected static final int MVMD_STOP = 0;	// 停止
	protected static final int MVMD_RETURN = -1;// 退去

	private static final int NX = 200;
	private static final int NY = 200;
	private static final int WIDTH = 220;
	private static final int HEIGHT = 220;
	private static final int SPEED = 4;

	private int toNo;
	private int toX;
	private int toY;
	private int ctrMove;
	private static final int MAX_SPEED = 10;
	private static final int TO_X[] = {0,1,1,0};
	private static final int TO_Y[] = {0,0,1,1};

	protected Game main;

	Boss(Image[] bmImage,int[] tblImage,int[] tblWait,Applet applet){
		super(bmImage,tblImage,tblWait,applet);
		this.main = (Game)applet;

		cntLock = new int [6];
	}
	//
	// 初期設定
	// 画面外から入場させる
	//
	public int init(int[] levels,int ix){
		int next = ix;

		super.init();

		cntDefence = MAX_DEFENCE;

		// .dmpファイルデータ取得
		x = (levels[next]%101) * main.width/100;
		y = (levels[next++]/101) * main.height/100;
		nx = 100;
		ny = 100;
		paintWidth = WIDTH;
		paintHeight = HEIGHT;

		// 移動設定
		movingMode = MVMD_GO;
		modeTime = 20;
		Yspeed = -SPEED;
		
		return next;
	}
	//
	// ポーズ画面繰り返し描画用
	//
	public void prePaint(Graphics g,int img){
		// 大きくする
		super.init();
		visible = true;
		CounterTable = 0;
		while(CounterTable<TableImage.length
		   && TableImage[CounterTable]!=img ){
			CounterTable++;
		}

		paintWidth=WIDTH;
		paintHeight=HEIGHT;
		paint(g);
		// ズームメソッドから戻す
		visible = false;
	}
	//
	// 描画
	// 自分の描画
	//
	public void paint(Graphics g){
		paintZoom(g);
	}

	//
	// 座標変更
	//	画面外へ出たら消す
	//
	public void update(){
		super.update();
		if(enabled){
			// 移動モードによる変更
			switch(movingMode){
				case MVMD_STOP:		// 停止モード
					update2();
					break;
				case MVMD_RETURN:	// 退去モード
					update3();
					break;
				case MVMD_GO:
					update1();
					break;
				default:
					break;
			}

		}
	}
	//
	// 次の目標設定
	//
	private void setToPos(){
		int num;
		int numY;

		num = (int)(Math.random()*4 );
		// If the previous target is picked again, it is bumped to the next one, so the target
		// always changes.
		if(num==toNo){
			num += 1;
			num %= 4;
		}
		toNo = num;

		toX = TO_X[toNo]*(main.width>>1)  + (main.width>>2);
		toY = TO_Y[toNo]*(main.height>>1) + (main.height>>2);

		// 移動残回数設定
		// sqrt(x2+y2)/MAX_SPEED = 移動残回数
		num = toX - x;
		numY = toY - y;

		// This is the number of updates before a new target is picked. For example, a 300 by 400
		// gap gives 500/10 = 50.
		ctrMove = (int)( Math.sqrt( num*num + numY*numY )/MAX_SPEED );
	}
	// 登場時の動作

	protected void update1(){
		// 上から中央まで行う
		if(y < (main.height>>1) ){
			movingMode = MVMD_STOP;
			modeTime = 530;
			Xspeed = 0;
			Yspeed = 0;
			// -1 matches no target index, so the first random pick is never bumped.
			toNo = -1;
			setToPos();
		}
	}
	// 攻撃時の動作
	protected void update2(){
		modeTime--;
		if(modeTime <= 0){
			movingMode = MVMD_RETURN;
			Yspeed = -SPEED;
		}else{
			// ランダムに上下左右端へ移動
			if(toX > x && Xspeed < MAX_SPEED){
				Xspeed++;
			}else if(toX < x && Xspeed > -MAX_SPEED){
				Xspeed--;
			}
			if(toY > y && Yspeed < MAX_SPEED){
				Yspeed++;
			}else if(toY < y && Yspeed > -MAX_SPEED){
				Yspeed--;
			}
			ctrMove--;
			if(ctrMove < 0){
				setToPos();
			}
		}
	}
	// 退去時の動作
	protected void update3(){
		// 画面外へ出たら消える
		if(x < -(paintWidth>>1)
		|| y < -(paintHeight>>1)
		|| x > (main.width + (paintWidth>>1) )
		|| y > (main.height + (paintHeight>>1) ) ){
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
