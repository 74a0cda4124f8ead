/*
 * Draws a scrolling two-colour checkerboard and darker shaded parts of it. init fixes the tile
 * counts, tile size and colours. setSpeed and update move a pixel offset that wraps at one tile
 * and flips startFlg on each wrap. paint and paintShadowMini both read that offset and flag, so
 * they share one colour rule.
 */
import java.awt.Color;
import java.awt.Graphics;

//
// 背景パターン描画クラス
//
public class BackGround{
	protected int suuX;		// パターンのX方向存在数
	protected int suuY;		// パターンのY方向存在数
	protected int nx;		// パターンのX方向描画サイズ
	protected int ny;		// パターンのY方向描画サイズ
	protected Color col1;
	protected Color col2;
	protected Color col1Dark;
	protected Color col2Dark;
	protected int startX;
	protected int startY;
	protected int Xspeed;
	protected int Yspeed;
	protected boolean startFlg;	// パターン開始色
	//
	// コンストラクタ
	//
	public BackGround(){
		init(3,3,100,100,Color.white,Color.black);
	}
	//
	// 初期設定
	//	suuX/suuY	:パターン存在数（偶数だったら１を足す）
	//	width/height:描画領域サイズ
	//	col1/col2	:描画色
	//
	public void init(int suuX,int suuY,int width,int height,Color col1,Color col2){
		// パターン存在数設定（奇数にする）
		this.suuX = suuX++;
		this.suuY = suuY++;
		// Counts are made odd because paint carries its colour flag from the end of one row into
		// the next, so an odd column count starts each row on the other colour.
		if((this.suuX % 2)==0) this.suuX++;
		if((this.suuY % 2)==0) this.suuY++;
		// パターンのサイズ計算
		nx = (width /(this.suuX -1)) +1;	// +1は多く描画して
		ny = (height/(this.suuY -1)) +1;	// スクロール時の画面端描画抜け防行
		// 色設定
		this.col1 = col1;
		this.col2 = col2;
		col1Dark = col1.darker();
		col2Dark = col2.darker();
		// 初期位置設定
		startX = 0;
		startY = 0;
		Xspeed = 0;
		Yspeed = 0;
		startFlg = false;
	}
	//
	// 座標移動
	//
	public void update(){
		// 背景移動
		startX += Xspeed;
		startY += Yspeed;
		// 背景移動端折り返し処理
		if(startX>=nx || startX<0){
			startFlg = getFlgHanten(startFlg);
		}
		if(startY>=ny || startY<0){
			startFlg = getFlgHanten(startFlg);
		}
		// 背景移動端ワクワクループ処理
		startX %= nx;
		startY %= ny;
		// Java's % keeps the sign: startX 0 at speed -1 gives -1, which becomes 50 when nx is 51.
		if(startX<0) startX+=nx;
		if(startY<0) startY+=ny;
	}
	//
	// フラグ反転処理
	//	true <-> false
	//
	protected static boolean getFlgHanten(boolean flg){
		if(flg) return false;
		else return true;
	}
	//
	// 背景移動設定
	//
	public void setSpeed(int x,int y){
		// Only the sign of each argument is kept, so the offset moves at most one pixel per update
		// and a single wrap check in update is enough.
		if((x)>0){
			Xspeed = 1;
		}else if((x)<0){
			Xspeed =-1;
		}else{
			Xspeed = 0;
		}
		if((y)>0){
			Yspeed = 1;
		}else if((y)<0){
			Yspeed =-1;
		}else{
			Yspeed = 0;
		}
	}
	//
	// 背景描画
	//
	public void paint(Graphics g){
		int x,y;
		boolean flg = startFlg;

		// 描画開始位置参照
		for(y=0;y<suuY;y++){
			for(x=0;x<suuX;x++){
				if(flg){
					// 前回が描画色１の場合は描画色２にする
					g.setColor(col2);
					flg = false;
				}else{
					// 前回が描画色２の場合は描画色１にする
					g.setColor(col1);
					flg = true;
				}
				g.fillRect(x*nx -startX,y*ny-startY,nx,ny);
			}
		}
	}

	//
	// 背景矩形部分描画ミニ影付き
	//
	public void paintShadowMini(Graphics g,int x,int y,int width,int height){
		int xW;
		int yW;
		int x2,y2;
		boolean flg = startFlg;
		boolean flg2;

		// 最初のパターンの色取得
		if( ((((y+startY)/ny)*suuX + (x+startX)/nx)%2)==1){
			flg = getFlgHanten(flg);
		}

		// 最初のパターンサイズ候補取得
		xW = nx -((x+startX)%nx);
		yW = ny -((y+startY)%ny);
		// 最初のパターンサイズ決定
		if(xW>width) xW = width;
		if(yW>height) yW = height;
		// 連続パターン始点取得
		x2 = x + xW;
		y2 = y + yW;
		// 連続パターン終点取得
		width -= xW;
		height -= yW;

		// 角パターン描画
		setColorShadow(g,flg);
		flg2=getFlgHanten(flg);
		g.fillRect(x,y,xW,yW);
		if(width>0 && height>0) g.fillRect(x2,y2,width,height);
		// 縁パターン描画
		setColorShadow(g,flg2);
		if(width>0)  g.fillRect(x2,y ,width,yW);
		if(height>0) g.fillRect(x ,y2,xW,height);
	}
	protected void setColorShadow(Graphics g,boolean flg){
		if(flg){
			g.setColor(col2Dark);
		}else{
			g.setColor(col1Dark);
		}
	}
	//
	// 背景矩形部分描画影付き（実験）
	//
	public void paintShadow(Graphics g,int x,int y,int width,int height){
		int x2  = x +nx -((x+startX)%nx);
		int yW = y+ny-((y+startY)%ny);
		int xEnd;

		// 左上白色
		g.setColor(Color.white);
		g.fillRect(x,y,x2-x,yW-y);
		// 上黒色
		xEnd = (x2-x)+nx;
		g.setColor(Color.black);
		while(xEnd < width){
			g.fillRect(x2,y,nx,yW-y);
			x2+=nx;
			xEnd+=nx;
		}
		// 右上赤
		xEnd = width-xEnd+nx;
		if(xEnd>0){
			g.setColor(Color.red);
			g.fillRect(x2,y,xEnd,yW-y);
		}
	}
}
