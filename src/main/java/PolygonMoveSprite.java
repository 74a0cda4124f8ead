/*
 * Sprite drawn as a polygon: a MatrixPolygon scales, rotates and moves a fixed model shape into
 * screen coordinates, which are kept in poly. setMatrix rebuilds the matrix from zoomX, zoomY,
 * angle and the position, both on init and on every enabled update. It also clears flgHenkan, so
 * the next paint recomputes poly exactly once. Static helpers turn an angle into speeds, turn an
 * angle toward a point by a limited step, and measure distance.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

/**
 * ﾎﾟﾘｺﾞﾝ機能つきMoveSprite
 * 座標の計算に{@link MatrixPolygon}を使用
 * 
 * @see	MatrixPolygon
 */
 
 class PolygonMoveSprite
 	extends MoveSprite{

	/**模型*/
	protected Polygon model;
	/**画面に描画する座標*/
	protected Polygon poly;
	/**正常時の色*/
	protected Color col;
	/**特殊時の色*/
	protected Color col2;

	/**特殊時の色で描画するか*/
	protected boolean flgCol;
	/**回転角度*/
	protected double angle;
	/**座標変換のX方向拡大率*/
	protected double zoomX;
	/**Y方向*/
	protected double zoomY;
	/**座標変換(拡大→回転→移動)のための行列*/
	protected MatrixPolygon matrix;
	/**今回の描画で座標変換済みかどうか*/
	protected boolean flgHenkan;
	
	/**
	 * コンストラクタ
	 * @param model　模型
	 * @param col　描画色
	 * @param nx X方向の当たり判定幅
	 * @param ny Y方向
	 */
	public PolygonMoveSprite(Polygon model, Color col, int nx, int ny){
		super(0, 0, 1, 1);
		this.model = model;
		this.col = col;
		// col2 starts equal to col, so setting flgCol makes no visible change until col2 is
		// replaced.
		this.col2 = col;
		this.nx = nx;
		this.ny = ny;
		
		if(model != null){
			// poly is allocated only when a model is given, with the same point count, and each
			// transform overwrites it in place; painting needs both model and poly.
			poly = new Polygon(new int[model.npoints], new int[model.npoints], model.npoints);
		}
		
		matrix = new MatrixPolygon();
	}
	/**
	 * 初期化
	 */
	public void init(){
		super.init();
		
		///色の変化フラグもクリア
		flgCol = false;
		
		///座標変換の行列を初期化
		angle = 0;
		zoomX = 1;
		zoomY = 1;
		setMatrix();
	}
	/**
	 * ここで変換行列を設定する
	 */
	public void update(){
		///アニメーション処理と自動移動処理
		///を行います
		super.update();
		
		if(enabled){
			///実際に座標変換する行列を設定
			setMatrix();
		}
	}
	/**
	 * 座標変換用の行列の作成
	 */
	public void setMatrix(){
		matrix.initMatrix();
		matrix.setHenkanSize(zoomX, zoomY);
		matrix.setHenkanAngle(angle);
		matrix.setHenkanPos(x, y);
		
		///次に描画する時に座標変換する
		flgHenkan = false;
	}
	/**
	 * 普通の描画
	 * @param g 描画するﾌﾟﾚｰﾝ
	 */
	public void paint(Graphics g){
		paint(g, true);
	}

	/**
	 * flg=falseで枠のみ描画
	 * @param g 描画するﾌﾟﾚｰﾝ
	 * @param flg 塗りつぶすならtrue
	 */
	public void paint(Graphics g, boolean flg){
		if(visible == false)return;
		
		///行列による座標変換
		if(flgHenkan == false){
			// The transform runs at most once per matrix change, even if paint is called several
			// times in between.
			matrix.henkan(model, poly);
			flgHenkan = true;
		}
		
		///描画
		if(zoomX == 0 && zoomY != 0){
			// When one axis is zoomed to zero the shape has collapsed, so a white line through the
			// middle of the hit box is drawn instead of the polygon.
			g.setColor(Color.white);
			g.drawLine(x + nx / 2, y, x + nx / 2, y + ny - 1);
		}else
		if(zoomY == 0 && zoomX != 0){
			g.setColor(Color.white);
			g.drawLine(x, y + ny / 2, x + nx - 1, y + ny / 2);
		}else{
			if(flgCol){
				g.setColor(col2);
			}else{
				g.setColor(col);
			}
			if(flg){
				paintSub(g);
			}else{
				paintSubNotFill(g);
			}
		}
		super.paint(g);
	}
	/**
	 * ポリゴンの描画->上書き
	 */
	protected void paintSub(Graphics g){
			g.fillPolygon(poly);
	}
	/**
	 * ポリゴンのフレーム描画->上書き
	 */
	protected void paintSubNotFill(Graphics g){
		int i;
		// Edges run from each point to the next, and then a closing edge runs from the last point
		// back to the first; this needs at least one point.
		for(i = 1; i < poly.npoints; i++){
			g.drawLine(poly.xpoints[i-1], poly.ypoints[i-1], 
					poly.xpoints[i], poly.ypoints[i]);
		}
		g.drawLine(poly.xpoints[0], poly.ypoints[0], 
				poly.xpoints[i-1], poly.ypoints[i-1]);
	}
	
	/**角度から移動速度への変換用の行列*/
	private MatrixPolygon mat = new MatrixPolygon();
	/**
	 * 角度から移動速度に変換
	 * @param ang 角度(rad)
	 * @param speed 速さ
	 */
	public void angleToSpeed(double ang, int speed){
		mat.initMatrix();
		mat.setHenkanAngle(ang);
		// The point (0, speed) is transformed by a matrix that holds only the rotation angle, and
		// each result is truncated to an int.
		Xspeed = (int)mat.henkanX(0.0, speed);
		Yspeed = (int)mat.henkanY(0.0, speed);
	}
	/**
	 * 角度をangleから目標の方向へanglrToTargetだけ近づける
	 * @param angle
	 * @param anglrToTarget
	 * @return ニアセットされた角度
	 */
	public static double angleToTarget(double angle, double anglrToTarget, 
								int x1, int y1, 
								int x2, int y2){
		// Angle 0 points toward smaller y and grows toward larger x; for example, a target
		// straight to the right gives atan2(dx, 0) = π/2.
		double angleToTarget = Math.atan2(x2 - x1, -(y2 - y1));
		///0～2πの範囲にそろえる
		if(angleToTarget < 0){
			// 8π/4 is 2π; both angles are moved into 0..2π before they are compared.
			angleToTarget += 8.0 * Math.PI / 4.0;
		}
		angle %= 8.0 * Math.PI / 4.0;
		if(angle < 0){
			angle += 8.0 * Math.PI / 4.0;
		}
		// sa is the raw difference, and a becomes the shorter arc between the two directions.
		double sa = Math.abs(angleToTarget - angle);
		double a;
		if(sa > Math.PI){
			a = 8.0 * Math.PI / 4.0 - sa;
		}else{
			a = sa;
		}
		
		///差が変化量以内なら目標の角度にする
		if(a <= anglrToTarget){
			return angleToTarget;
		}
		//**右回転か左回転か
		if(angleToTarget > Math.PI && angle > Math.PI
				|| angleToTarget <= Math.PI && angle <= Math.PI){
			if(angleToTarget < angle){
				return angle - anglrToTarget;
			}else{
				return angle + anglrToTarget;
			}
		}else if(angle > Math.PI){
			if(sa > Math.PI){
				return angle + anglrToTarget;
			}else{
				return angle - anglrToTarget;
			}
		}else{
			// Worked case: angle 0.1, target 6.0 and step 0.2 give sa 5.9 and a of about 0.38.
			// Angle is below π and sa is above π, so 0.1 - 0.2 = -0.1 is returned, turning back
			// through zero. Results may fall outside 0..2π; the next call normalizes them.
			if(sa < Math.PI){
				return angle + anglrToTarget;
			}else{
				return angle - anglrToTarget;
			}		
		}
	}
	/**
	 * プレイヤーへの方向
	 * @param x1，x2，y1，y2 プレイヤーと敵の位置
	 */
	public static double angleToTarget(int x1, int y1, int x2, int y2){
		return Math.atan2(x2 - x1, -(y2 - y1));
	}
	public static int kyori(int x1, int y1, int x2, int y2){
		int a = x2 - x1, b = y2 - y1;
		// Euclidean distance, truncated toward zero.
		return (int)(Math.sqrt(a * a + b * b));
	}
}
