/*
 * Shows a score or bonus multiplier as text that hops at its spawn point in shrinking bounces and
 * then stops itself. One init sets a plain score coloured by index, the other an "x" multiplier of
 * 2 to the given power; update adds the bounce after the base class update, and AtariHantei
 * returns false so the label never collides.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;

public class TokutenSMS extends StringMoveSprite {

	// tokuten
	protected int tokuten;
	private static final Color TOKUTEN_COLOR[] = {
		new Color(0, 128, 0),
		Color.red,
		Color.blue,
		Color.yellow,
		Color.white,
		Color.lightGray
	};

	// 跳ねる速さ
	private static final int SPEED_SHOKI = 4;
	private int speedShoki;

	// ゲーム
	private Game main;

	// コンストラクタ
	TokutenSMS(Applet initApplet, Font iFont, FontMetrics fm) {
		
		// とりまＭｏｖｅＳｐｒｉｔｅ
		super("", initApplet, 0, 0);

		// 親クラスの変数を取得
		main = (Game)initApplet;
		
		// 特殊なモーバル
		tokuten = 0;
		super.font = iFont;
		super.fm = fm;
		checked = false;
	}

	// 初期化
	public void init(int initTokuten, int initIndex, int initX, int initY) {
		tokuten = initTokuten;

		super.str[0] = String.valueOf(tokuten);
		super.color  = TOKUTEN_COLOR[initIndex % TOKUTEN_COLOR.length];
		super.x 	 = initX - (super.fm.stringWidth(super.str[0]) >> 1);	// 中心に合わせる
		super.y		 = initY;

		// なんとなくぴょんぴょんとはねる感じ
		speedShoki 	 = SPEED_SHOKI;
		Xspeed 		 = 0;
    	Yspeed 		 = speedShoki * -1;
	}

	// おまけの初期化
	public void init(int initTokuten, int initX, int initY) {
		// The bonus form takes a power: 3 gives tokuten 8, text "x8" and colour index 2 (blue);
		// values below 1 give a negative index.
		tokuten 	 = 1 << initTokuten;

		super.str[0] = "x" + tokuten;
		super.color  = TOKUTEN_COLOR[(initTokuten - 1) % TOKUTEN_COLOR.length];
		super.x 	 = initX - (super.fm.stringWidth(super.str[0]) >> 1);	// 中心に合わせる
		super.y		 = initY + (super.fm.getHeight() >> 1);

		// なんとなくぴょんぴょんとはねる感じ
		speedShoki 	 = SPEED_SHOKI;
		Xspeed 		 = 0;
    	Yspeed 		 = speedShoki * -1;
	}

	// プロセス
	public void update() {
		super.update();

		if (super.enabled) {
	    	Yspeed++;
	    	// With SPEED_SHOKI 4, Yspeed runs -4 to 4, then -3 to 3 and so on down to 0, and when
	    	// speedShoki drops to -1 the label stops.
	    	if (Yspeed >= speedShoki) {
		    	speedShoki--;
	    		if (speedShoki < 0) {
	    			super.stop();
	    		}
		    	Yspeed = speedShoki * -1;
		    }
	    }
	}

	// ==================================================================
	// あたり判定
	// ==================================================================
	public boolean AtariHantei(MoveSprite ms) {
		return false;
	}

}
