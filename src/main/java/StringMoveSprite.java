/*
 * Draws one string from a list at a fixed point and cycles through the list over time. TableString
 * gives the order of string indices, and WaitString gives how many update calls each entry lasts.
 * paint draws the entry at CounterTable after the parent has drawn.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

//
// 文字列（アニメーション）表示
//  移動スプライトクラス
//
class StringMoveSprite extends MoveSprite{

	//
	// メンバフィールド
	//
	protected String[] str;
	protected int[] TableString;
	protected int CounterTable= 0;
	protected int[] WaitString;
	protected int CounterWait;
	protected Color color;
	protected Font font;
	protected FontMetrics fm;
	//
	// コンストラクタ
	//
	public StringMoveSprite(String s,Applet applet,int x,int y){
		// With a wait of 0, update never advances, so the single string stays fixed.
		this(new String[] {s},new int[] {0},new int[] {0},applet,x,y);
	}
	//
	// コンストラクタ(アニメーションスプライト用)
	//
	public StringMoveSprite(String[] ss,int[] tableString,
						int[] waitString,Applet applet,
						int x,int y){

		// 親クラスコンストラクタ
		super(x,y,	// 画面上の座標
					1,1);

		// アニメーション変数設定
		str = ss;
		TableString = tableString;
		WaitString = waitString;
		CounterWait = WaitString[CounterTable];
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
				if(CounterTable>=TableString.length){
					CounterTable = 0;
				}else if(WaitString[CounterTable]<0){
					// 負の数はループ分戻る
					CounterTable += WaitString[CounterTable];
				}
				// A negative wait jumps back that many entries, and the wait of the entry it lands
				// on is used. For waits {3,2,-1}, entries 0 and 1 play, then entry 2 sends play
				// back to entry 1 for 2 more updates.
				CounterWait = Math.abs(WaitString[CounterTable]);
			}
		}
	}
	//
	// 描画 (x:左端，y:ベースライン)
	//
	public void paint(Graphics g){
		super.paint(g);
		if(visible){
			g.setColor(color);
			g.setFont(font);
			g.drawString(str[TableString[CounterTable]],x,y);
		}
	}
}
