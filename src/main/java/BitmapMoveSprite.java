/*
 * Sprite that shows an image chosen through an animation table, centred on its coordinates.
 * TableImage maps each step to an index in image. WaitImage gives how many updates a step lasts,
 * and update advances CounterTable when that wait runs out. The drawn size is taken lazily from
 * the current image, so paint keeps asking for it until it is known.
 */
import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;

//
// ビットマップ（アニメーション）表示
//  移動スプライトクラス
//
class BitmapMoveSprite extends MoveSprite{

	//
	// メンバフィールド
	//
	protected int paintx;	// 描画Ｘ座標
	protected int painty;	// 描画Ｙ座標
	protected int paintWidth;	// 描画サイズＸ
	protected int paintHeight;	// 描画サイズＹ
	protected Image[] image;
	protected int[] TableImage;
	protected int CounterTable= 0;
	protected int[] WaitImage;
	protected int CounterWait;
	protected Applet applet;	// Image配置画面
	//
	// コンストラクタ
	//
	public BitmapMoveSprite(Image bImage,Applet applet,
						int bitmapX,int bitmapY){

		// 親クラスコンストラクタ
		super(bitmapX,bitmapY,	// 画面上の座標
					1,1);

		// アニメーション変数設定
		TableImage = new int[1];
		TableImage[CounterTable] = 0;
		image = new Image[1];
		// With a wait of 0, update never advances, so the single image stays.
		image[TableImage[CounterTable]] = bImage;
		WaitImage = new int[1];
		WaitImage[CounterTable] = 0;
		CounterWait = WaitImage[CounterTable];
		this.applet = applet;
		paintx = bitmapX;
		painty = bitmapY;
		paintWidth = 0;
		paintHeight = 0;
		nx = paintWidth;
		ny = paintHeight;
		SetWidthHeight();
	}
	//
	// コンストラクタ(アニメーションスプライト用)
	//
	public BitmapMoveSprite(Image bImage[],int tableImage[],
						int waitImage[],Applet applet,
						int bitmapX,int bitmapY){

		// 親クラスコンストラクタ
		super(bitmapX,bitmapY,	// 画面上の座標
					1,1);

		// アニメーション変数設定
		TableImage = tableImage;
		image = bImage;
		WaitImage = waitImage;
		CounterWait = WaitImage[CounterTable];
		this.applet = applet;
		paintx = bitmapX;
		painty = bitmapY;
		paintWidth = 0;
		paintHeight = 0;
		nx = paintWidth;
		ny = paintHeight;
		SetWidthHeight();
	}
	//
	// 書き込み領域設定
	//
	public void SetWidthHeight(){
		// 画像用サイズ初期設定
		if( nx <= 0 ){
			// Runs only while nx is not positive. getWidth returns -1 while the image size is
			// unknown, so nx stays non-positive and the next paint asks again.
			if( image[TableImage[CounterTable]] != null ){
				paintWidth = image[TableImage[CounterTable]].getWidth(applet);
				paintHeight = image[TableImage[CounterTable]].getHeight(applet);
				nx = paintWidth;
				ny = paintHeight;
			}
		}
	}
	//
	// 座標移動
	//
	public void update(){
		// 親クラス呼び出し
		super.update();

		// アニメーション数を変える
		if(enabled && CounterWait>0){
			CounterWait--;
			if(CounterWait==0){
				CounterTable++;
				if(CounterTable>=TableImage.length){
					CounterTable = 0;
				}else if(WaitImage[CounterTable]<0){
					// 負の数はループ分戻る
					CounterTable += WaitImage[CounterTable];
				}
				CounterWait = Math.abs(WaitImage[CounterTable]);
			}
		}
	}
	//
	// 描画
	//
	public void paint(Graphics g){
		super.paint(g);
		if(visible){

			// 書き込み領域
			SetWidthHeight();

			// 左上の座標に補正
			paintx = x-(paintWidth>>1);
			painty = y-(paintHeight>>1);

			// 描画
			if( paintWidth > 0 ){
				g.drawImage(	image[TableImage[CounterTable]],
								paintx,
								painty,
								applet);
			}
		}
	}

	//
	// ズーム描画
	//
	public void paintZoom(Graphics g){
		super.paint(g);
		if(visible){

			// 書き込み領域
			SetWidthHeight();

			// 左上の座標に補正
			paintx = x-(paintWidth>>1);
			painty = y-(paintHeight>>1);

			// 描画
			if( paintWidth > 0 ){
				// Scales the image to paintWidth by paintHeight, which subclasses may set, instead
				// of using the image's own size.
				g.drawImage(	image[TableImage[CounterTable]],
								paintx,
								painty,paintWidth,paintHeight,
								applet);
			}
		}
	}
}
