/*
 * An enemy that appears at a position read from stage data, grows from a thin strip to its full nx
 * by ny size, holds still for TIME_STOP updates, then shrinks and stops itself. init decodes the
 * position and resets the phase to MVMD_GO; update, while enabled, dispatches on movingMode to the
 * zoom-in, hold and zoom-out steps. prePaint plays the whole zoom-in and zoom-out onto one
 * Graphics in a single call.
 */
import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;

public class UkiEMS extends EnemyBMS {

	// 防御値
	protected static final int MAX_DEFENCE = 0;

	// モードNo
	protected int	movingMode;

	// モードNo別の動き
	protected int	modeTime;
	protected int 	timeStop;
	protected static final int TIME_STOP			= 10;
	protected static final int MVMD_GO				= 1;
	protected static final int MVMD_STOP			= 0;
	protected static final int MVMD_RETURN			= -1;

	// ズームスピード
	protected int speedZoom;
	private static final int SPEED_ZOOM = 5;

	// アプレット
	protected Game main;

	// コンストラクタ
	UkiEMS(Image[] initZoomImg, int[] initTableImage, int[] initWaitImage, Applet initApplet) {

		super(initZoomImg, initTableImage, initWaitImage, initApplet);

		// アプレットを取得
		main = (Game)initApplet;

		// ロックカウンタ
		cntLock = new int[1];
	}

	// 初期化
	public int init(int[] sd, int i) {
		super.init();
		cntDefence = MAX_DEFENCE;

		//--------------------------------------- 位置取得

		int initPos = sd[i++];

		// sd[i] packs both percentages as y*101+x, so 2030 gives x at 10% and y at 20% of the
		// screen; i is returned advanced by one so the caller reads the next record.
		int initYoko = initPos % 101;		// 位置X
		x = (initYoko * main.width) / 100;

		int initTate = initPos / 101;
		y = (initTate * main.height) / 100;

		movingMode = MVMD_GO;
		modeTime   = 20;

		//--------------------------------------- ズーム設定
		initZoom();

		//--------------------------------------- 移動ベクター
		Xspeed = ((int)(Math.random() * 2) * 2) - 1;
		// Each speed is -1 or 1: the random factor truncates to 0 or 1, is doubled and lowered by
		// one.
		Yspeed = ((int)(Math.random() * 2) * 2) - 1;

		// 止まっている時間
		timeStop   = TIME_STOP;
		return i;
	}

	// ズーム
	protected void initZoom () {
		// The start size differs from the target by the same amount on both axes, so equal growth
		// brings both to full size on the same step: nx=40, ny=20 starts at 21x1 and after four
		// steps of 5 clamps to 40x20.
		if (nx > ny) {
			paintWidth  = nx - ny + 1;
			paintHeight = 1;
		} else {
			paintWidth  = 1;
			paintHeight = ny - nx + 1;
		}

		// ズームスピード
		speedZoom  	= SPEED_ZOOM;
	}

	// ズームテスト
	public void prePaint(Graphics g, int initLevel) {
		super.init();
		visible = true;

		for (CounterTable = 0; CounterTable < TableImage.length; CounterTable++) {
			if (TableImage[CounterTable] == initLevel) {
				break;
			}
		}

		// setting ズーム初期化
		initZoom();

		while (paintWidth != nx || paintHeight != ny) {
			paint(g);
			updateZoomIn();
		}
		while (paintWidth > 0 && paintHeight > 0) {
			paint(g);
			updateZoomOut();
		}
		visible = false;
	}

	// 画面表示
	public void paint(Graphics g) {
		paintZoom(g);
	}

	// プロセス
	public void update() {
		super.update();

		if (enabled) {
			switch (movingMode) {
				case MVMD_GO:
					update1();
					break;
				case MVMD_STOP:
					update2();
					break;
				case MVMD_RETURN:
					update3();
					break;
			}
		}
	}

	// ズームイン
	protected void update1() {

		// ズームイン
		updateZoomIn();

		// 計画した大きさに達したかどうか
		if (paintWidth == nx && paintHeight == ny) {
			movingMode = MVMD_STOP;// ズームイン後は移動しないモードへ
			modeTime   = timeStop;
		}
	}

	// ズーム無し
	protected void update2() {
		modeTime--;

		// 止まる時間を超えた場合
		if (modeTime <= 0) {
			movingMode = MVMD_RETURN;
		}
	}

	// ズームアウト
	protected void update3() {

		// ズームアウト
		updateZoomOut();

		// 消える大きさに達したかどうか
		if (paintWidth <= 0 || paintHeight <= 0) {
			stop();
		}
	}

	// ズーム拡大処理
	protected void updateZoomIn() {

		// 計画した大きさにしていきます
		paintWidth += speedZoom;
		if (paintWidth > nx) {
			paintWidth = nx;
		}
		paintHeight += speedZoom;
		if (paintHeight > ny) {
			paintHeight = ny;
		}
	}
	// ズーム縮小処理
	protected void updateZoomOut() {
		// No clamp here; the sizes may go negative, which update3 and the prePaint loop treat as
		// gone.
		paintWidth -= speedZoom;
		paintHeight -= speedZoom;
	}

	// ==================================================================
	//	あたり判定関数
	// ==================================================================
	public int AtariGun() {
		return AtariGun(10);
	}
}
