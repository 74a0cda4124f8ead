/*
 * Draws one line segment lying along the local y axis from fromLen to toLen, mapped to the screen
 * through a matrix built from zoom, angle and position. Its end points are computed lazily, at the
 * first paint after each matrix rebuild.
 */
import java.awt.Color;
import java.awt.Graphics;

// 線を描くオブジェクト
// MoveSpriteの継承

class LineMoveSprite extends MoveSprite{
	// メンバ
	// 描くべき線の（相対）長さ
	protected int fromLen,toLen;
	// 線の（絶対）座標
	protected int fromx,fromy,tox,toy;
	// 線の色
	protected Color col;
	protected Color col2;
	protected boolean flgCol;
	// Matrix変換用
	// 外部から参照するのでメンバ修飾子を固める
	protected double angle,zoomX,zoomY;
	protected MatrixPolygon matrix;
	/**
	 * Cleared by setMatrix and set by henkan, so the end points are recomputed once per rebuild;
	 * setLen alone leaves it set, so a new length shows only after the next setMatrix.
	 */
	protected boolean flgHenkan;

	// コンストラクタ
	public LineMoveSprite(int ix,int iy,Color c){
		super(0,0,1,1);
		col=c;
		col2=col;
		nx=ix;
		ny=iy;
		matrix=new MatrixPolygon();
	}

	public void init(){
		super.init();
		flgCol=false;
		angle=0.0;
		zoomX=1.0;zoomY=1.0;
		setMatrix();
		setLen(0,1);
	}

	public void update(){
		super.update();
		if(enabled) setMatrix();
	}

	public void setMatrix(){
		matrix.initMatrix();
		matrix.setHenkanSize(zoomX,zoomY);
		matrix.setHenkanAngle(angle);
		matrix.setHenkanPos(x,y);
		flgHenkan=false;
	}

	public void setLen(int ix,int iy){
		fromLen=ix;
		toLen=iy;
	}

	protected void henkan(){
		fromx=(int)matrix.henkanX(0.0,fromLen);
		fromy=(int)matrix.henkanY(0.0,fromLen);
		tox=(int)matrix.henkanX(0.0,toLen);
		toy=(int)matrix.henkanY(0.0,toLen);
		flgHenkan=true;
	}

	public void paint(Graphics g){
		if(visible==true){
			if(flgHenkan==false) henkan();
			if(flgCol==true) g.setColor(col2);
			else g.setColor(col);
			g.drawLine(fromx,fromy,tox,toy);
			super.paint(g);
		}
	}
}
