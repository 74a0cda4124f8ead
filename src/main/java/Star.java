/*
 * Holds a star as a 3D point and projects it to one screen pixel by perspective division, placing
 * it from 3D coordinates (Init) or from a screen position (InitP). Screen size, centre and palette
 * are static, so all stars share them and each constructor call overwrites them. A new star is
 * disabled; Start and Stop toggle enabled and visible together, Paint draws only while visible,
 * and subclasses pick the colour in SetPcol.
 */
import java.awt.Color;
import java.awt.Graphics;

/*
	Starは画面に点として表示する。
	画面に描画する直前に3次元座標から表示位置を求めている。
	z<=0 の場合は表示範囲外とする。
*/


public class Star {

	// 座標
	protected int x, y, z;

	// enabled
	private boolean enabled;

	// visible
	private boolean visible;

	// 画面上の表示位置
	protected int px, py;
	protected Color pCol;

	// 画面の情報
	private static int scrW, scrH;
	private static int scrCenterX, scrCenterY;
	private static Color[] starCol;

	// コンストラクタ
	Star(int inXsize, int inYsize, Color[] iSCol) {

		// 画面の大きさ
		scrW = inXsize;
		scrH = inYsize;

		// アプレットの大きさでセンターを求める
		scrCenterX = scrW / 2;
		scrCenterY = scrH / 2;

		// 星の色
		starCol = iSCol;

		// 使用不可にしておく
		Stop();

		// 適当なカラー
		pCol = starCol[0];
	}

	// ==================================================================
	// オブジェクトの初期化
	// ==================================================================
	// 座標でスタートした場合はSetPxなど使う必要ない
	public void Init(int inX, int inY, int inZ) {

		// 座標設定
		x = inX;
		y = inY;
		z = inZ;

		// ☆表示位置をセットします
		SetPaint();
	}

	// px py でスタートした場合
	public void InitP(int inPx, int inPy, int inZ) {

		// 座標設定
		z = inZ;
		// z is assigned before SetPx and SetPy because they back-compute x and y by multiplying
		// with it; px and py are stored directly instead of through SetPaint, so a z of zero or
		// less does not blank them here.
		SetPcol();

		// ★内部で座標を求める
		SetPx(inPx);
		SetPy(inPy);
	}

	// ==================================================================
	// 画面に表示
	// ==================================================================
	public void Paint (Graphics g) {

		// visible 可視判定
		if (visible) {
			g.setColor(pCol);
			g.drawLine(px, py, px, py);
		}
	}



	// ==================================================================
	// 移動
	// ==================================================================
	public void Move(int mvX, int mvY, int mvZ) {

		// 現在の座標を求めます
		x += mvX;
		y += mvY;
        z += mvZ;

		// ☆表示位置をセットします
		SetPaint();
	}


	// ==================================================================
	// 現在の座標取得
	// ==================================================================
	public int GetPx () {
		return px;
	}
	public int GetPy () {
		return py;
	}

	public int GetZ () {
		return z;
	}

	// get
	public boolean Active() {
		return enabled;
	}

	// set
	public void SetPx(int inPx) {

		// ★表示位置をセットします
		px = inPx;

		// x座標は表示位置から逆算して求める
		x = (px - scrCenterX) * z;
	}
	public void SetPy(int inPy) {

		// ★表示位置をセットします
		py = inPy;

		// y座標は表示位置から逆算して求める
		y = (py - scrCenterY) * z;
	}

	// 使用可能にします
	public void Start () {
		enabled = true;
		visible = true;
	}
	// 使用不可
	public void Stop () {
		enabled = false;
		visible = false;
	}

	// ==================================================================
	//	表示画面の座標を与える関数
	// ==================================================================
	protected void SetPaint () {
		if (z > 0) {
			// Integer division truncates: on a 200x100 screen (centre 100, 50), x=300, y=-30, z=3
			// gives px=200, py=40, and SetPx(110) at z=4 reverses this to x=40.
			px = x / z + scrCenterX;
			py = y / z + scrCenterY;

			SetPcol();
		} else {	// ★画面の表示範囲外は目立たないようにしている
			px = -1;
			py = -1;
			pCol = Color.black;
		}
	}

	// ★表示色を決めるのは派生させたクラスの処理です
	protected void SetPcol () {
	}

}
