/*
 * Base movable sprite holding a centre position, a size and a per-update velocity, which update
 * adds while enabled. It offers start placement on a field edge and box-overlap hit tests.
 */
import java.awt.Graphics;

public class MoveSprite extends Sprite{
	// メンバ
	// 絶対座標
	protected int x,y;
	// 画像の大きさ
	protected int nx,ny;
	// ｘ，ｙ方向への移動速度
	protected int Xspeed,Yspeed;
	// 出現位置
	protected static final int ICHI_UP=0;
	protected static final int ICHI_RIGHT=1;
	protected static final int ICHI_DOWN=2;
	protected static final int ICHI_LEFT=3;
	// 当たり判定フラグ
	protected boolean checked;
	
	// コンストラクタ
	MoveSprite (int imgx,int imgy,int ix,int iy){
		super();
		// 外部変数の初期化
		x=imgx;y=imgy;
		Xspeed=0;Yspeed=0;
		// 画像の大きさ
		nx=ix;ny=iy;
		checked=true;
	}

	// 初期化 パラメータ配列の読み出し位置を返す
	public int init(int[] prms,int p){
		Xspeed=0;
		Yspeed=0;
		// This form consumes one parameter slot, so it returns p+1.
		return ++p;
	}

	public void init(){
		Xspeed=0;
		Yspeed=0;
	}

	// 画像読み込み後大きさが決まってやれる動作があるときのみ意味がある　普段なくていい
	public void SetWidthHeight(){
	}

	// 絶対座標設定
	public int StartIchi(int[] prms,int p,int width,int height){
		int prm=p;
		StartIchi(prms[prm++],prms[prm++],width,height);
		return prm;
	}

	public void StartIchi(int ichi,int per,int width,int height){
		// 外部変数の初期化
		switch(ichi){
		// Places the sprite just off the given edge, per percent along it: ICHI_UP with width 400
		// and per 25 gives x 100 and y minus half the height. Other values give 0, 0.
		case ICHI_UP:
			x=width*per/100;y=-(ny>>1);
			break;
		case ICHI_RIGHT:
			x=(width+(nx>>1));y=height*per/100;
			break;
		case ICHI_DOWN:
			x=width*per/100;y=height+(ny>>1);
			break;
		case ICHI_LEFT:
			x=-(nx>>1);y=height*per/100;
			break;
		default:
			x=0;y=0;
			break;
		}
	}

	// 移動のパターン
	public void update(){
		if(enabled==true){
			y+=Yspeed;
			x+=Xspeed;
		}
	}

	// 表示
	public void paint(Graphics g){
	}

	// 他MoveSpriteと当たり判定
	public boolean AtariHantei(MoveSprite im){
		if(enabled==false) return false;
		if(im.enabled==false) return false;
		// A hit needs the centres to be strictly closer than the summed half sizes on both axes:
		// sizes 10 and 6 allow a gap of at most 7.
		if((im.x>x-(im.nx>>1)-(nx>>1))&&(im.x<x+(im.nx>>1)+(nx>>1))
			&&(im.y>y-(im.ny>>1)-(ny>>1))&&(im.y<y+(im.ny>>1)+(ny>>1)))
				return true;
		return false;
	}
	// 座標と大きさを直接指定して当たり判定
	public boolean AtariHantei(int ix,int iy,int inx,int iny){
		if(enabled==false) return false;
		// Here (ix,iy) is the top-left corner of an inx by iny box, and only this sprite's enabled
		// flag is checked.
		if((ix>x-inx-(nx>>1))&&(ix<x+(nx>>1))
			&&(iy>y-iny-(ny>>1))&&(iy<y+(ny>>1)))
				return true;
		return false;
	}

	// 他のMoveSpriteと当たったときにすること
	public void Atari(MoveSprite im){
	}
	// ロックオンしたときにすること
	public int AtariGun(){
		stop();
		return 100;
	}

}
