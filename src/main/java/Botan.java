/*
 * Text button drawn without AWT components. The caller passes the mouse position and button state
 * to update, which returns true for a click, and paint draws the look for the current mode. A
 * click is a press and a release both inside the box. Leaving the box resets the mode, so dragging
 * out cancels the click.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

//
// ボタンクラス
// (自前）
//
public class Botan{
	private int x;
	private int y;
	private int width;
	private int height;
	private Color colBack;
	private Color colMoji;
	private Color colWaku;
	private Font font;
	private FontMetrics fm;
	private String str;
	private boolean enabled;
	private int mojiX;
	private int mojiY;
	private int mode;
	private static final int SUU_MODE = 4;
	private static final int MODE_NORMAL = 0;
	private static final int MODE_OVER = 1;
	private static final int MODE_PUSH = 2;
	private static final int MODE_DEACTIVE = 3;
	//
	// コンストラクタ
	//
	public Botan(
		int centerX,	// 中心座標X
		int centerY,	// 中心座標Y
		String str,		// 文字列
		Font font,		// 使用フォント
		FontMetrics fm,	// フォント
		Color colBack,	// 背景色
		Color colMoji,	// 文字色
		Color colWaku	// 外枠色
	){
		// 文字列設定
		this.str = str;
		this.font = font;
		this.fm = fm;
		// 色設定
		this.colBack = colBack;
		this.colMoji = colMoji;
		this.colWaku = colWaku;
		// 有効
		enabled = true;
		// 文字位置設定
		int strWidth = fm.stringWidth(str);
		int strHeight = fm.getHeight();
		// Placing the baseline a third of the text height below the centre roughly centres the
		// glyphs vertically.
		mojiX = centerX - (strWidth/2);			// 中心座標 - 文字幅 / 2
		mojiY = centerY + (strHeight/3);			// 中心座標 + 文字高さ / 3
		// サイズ設定
		width = (int)(strWidth * 1.1);
		height= (int)(strHeight * 1.1);
		x = centerX - (width /2);
		y = centerY - (height/2);
	}
	//
	// 初期設定
	//
	public void init(){}
	//
	// 座標更新
	// 座標とボタン押し下げ時に呼び出す
	// 押したボタンなら true 戻り値
	public boolean update(int systemX,int systemY,boolean btnDown){
		boolean ret = false;
		// 有効チェック
		if(!enabled) return ret;
		// 座標チェック
		if(  systemX >= x
		&& systemX < x + width
		&& systemY >= y
		&& systemY < y + height){
			// ボタン上
			if(btnDown){
				// ボタン押下時
				mode = MODE_PUSH;
			}else{
				// ボタンが離された
				if(mode == MODE_PUSH) ret = true;
				mode = MODE_OVER;
			}
		}else{
			// ボタン外
			mode = MODE_NORMAL;
		}
		return ret;
	}
	//
	// 描画
	//
	public void paint(Graphics g){
		switch(mode){
			case MODE_OVER:
				// カーソルが上にある場合
				// 枠の表示
				g.setColor(colWaku);
				g.draw3DRect(x,y,width,height,true);
				// 文字列の表示
				g.setColor(colMoji);
				g.setFont(font);
				g.drawString(str,mojiX,mojiY);
				break;
			case MODE_PUSH:
				// ボタンを押下している場合
				// 枠の表示
				g.setColor(colWaku);
				g.draw3DRect(x,y,width,height,false);
				// 文字列の表示
				g.setColor(colMoji);
				g.setFont(font);
				// Pressed text drops 2 pixels inside a sunken frame.
				g.drawString(str,mojiX,mojiY+2);
				break;
			case MODE_DEACTIVE:
				// 無効時
				// 文字列の表示
				g.setColor(colBack);
				g.setFont(font);
				g.drawString(str,mojiX,mojiY);
				break;
			case MODE_NORMAL:
				// カーソルが上に無い場合
				// 文字列の表示
				g.setColor(colMoji);
				g.setFont(font);
				g.drawString(str,mojiX,mojiY);
				break;
		}
	}
	//
	// 有効・無効チェック
	//
	public boolean isActive(){ return enabled; }
	//
	// 有効化
	//
	public void active(){
		enabled = true;
		mode = MODE_NORMAL;
	}
	//
	// 無効化
	//
	public void deactive(){
		enabled = false;
		mode = MODE_DEACTIVE;
	}
	//
	// オーバー中チェック
	//  クリック中も上にある
	public boolean isOver(){
		return ( mode == MODE_OVER || mode == MODE_PUSH );
	}
	//
	// 座標取得
	//
	public int getLeft(){ return x; }
	/**
	 * Right and bottom are exclusive, matching the < tests in update.
	 */
	public int getRight(){ return x+width; }
	public int getTop(){ return y; }
	public int getBottom(){ return y+height; }
}
