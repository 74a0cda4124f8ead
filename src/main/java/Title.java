import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.net.URL;
import java.util.Date;

public class Title {

	// ムービー文字
	private String titleStr;
	private MessageSMS titleSms;

	// クリック文字
	private static final String[] clickStr	 	= { "click to start", " " };
	private static final int[] clickTable 	= { 0, 1 };
	private static final int[] clickWait 	= { 10, 5 };
	private MessageSMS clickSms;

	// copyright関係
	private static final String STR_COPY = "Copyright ";
	private static final String STR_HN = " MAPLEWORKS";
	private String strCopyright;
	private static final int YEAR = 1999;
	private static final String strGraphic = "Original CG by Example Studio Inc.";
	private static final String strGraphic2 = "Background CG by Example Art";
	private static final String MSG_VER = "Version ";
	private String strVer;
	private int verX, verY;

	// モード
	private int mode;
	private static final int MODE_TITLE = 0;
	private static final int MODE_LIST = 5;

	// 星
	private int hoshi_x, hoshi_y;
	private double speedZoom;
	private static final double SPEED_ZOOM = -0.1;

	// 文字ボタン
	private Botan btnCopyright;
	private String strTarget;
	private static final String STR_URL = "http://www.studio.example/";
	
	// その他
	private Game main;

	public Title(String initTitleStr, Applet initApplet) {
		titleStr = initTitleStr;
		
		// アプレット
		main = (Game)initApplet;

		// title
		titleSms = new MessageSMS(titleStr, Color.yellow, main.titleFont, main.titleFm, initApplet);

		// click
		clickSms = new MessageSMS(clickStr, clickTable, clickWait,
								Color.red, main.bigFont, main.bigFm, initApplet);

		// 変数
		hoshi_x = ((main.width - main.titleFm.stringWidth(titleStr)) >> 1)
					+ main.titleFm.stringWidth(titleStr.substring(0, 5))
					- (main.titleFm.stringWidth(" ") >> 1);			// " " は半角の空白
		// The star sits on the centred title at the left edge of its sixth character, moved left
		// by half a space, so titleStr needs at least five characters; for a 400-pixel height
		// hoshi_y is 400*30/61-30 = 196-30 = 166.
		hoshi_y = (main.height * 30 / 61) - 30;

		// copyright
		int nowCR	 = getYYYY();
		strCopyright = STR_COPY + String.valueOf(YEAR);
		// The year range is added only when the clock's year is later than YEAR; getYYYY adds 1900
		// because Date.getYear counts from 1900.
		if (nowCR > YEAR) {
			strCopyright += "-" + String.valueOf(nowCR);
		}
		strCopyright += STR_HN;
		
		// ターゲットの取り出し
		strTarget = initApplet.getParameter("target");
		if (strTarget == null) {
			strTarget = "_blank";
		}

		btnCopyright = new Botan( (main.width >> 1), main.height - (main.mediumFm.getHeight() << 1),
										strCopyright,
										main.mediumFont,
										main.mediumFm,
										Color.blue, Color.blue, Color.white);
		// 自サイトから読み込まれた場合はボタンを無効にします
		String strCodeBase = "" + initApplet.getCodeBase();
		// The button is disabled when the applet's code base begins with the button's own target
		// address; a null code base becomes the text "null" and simply fails the test.
		if (strCodeBase.length() >= STR_URL.length()
		&&  strCodeBase.substring(0, STR_URL.length()).equals(STR_URL)) {
			btnCopyright.deactive();
		}
	}

	// ==================================================================
	// スタート
	// ==================================================================
	public void Start() {
		Start(0);
	}
	
	// ==================================================================
	// スタート
	// ==================================================================
	public void Start(int verNo) {
		// verNo counts tenths: 0 gives "Version 1.0", 3 gives "Version 1.3", 10 gives "Version
		// 2.0".
		strVer = MSG_VER + String.valueOf(1.0 + verNo / 10.0);
		verX = (main.width - main.bigFm.stringWidth(strVer)) / 2;
		verY = (main.height >> 1) + 10;

		// setting title & click
		titleSms.init(0, 50, 0, 30,
					0, 0, main.height / 61, 200, 200, true);
		clickSms.init(1, 60, -30, 0, -30,
					0, main.width / 60, 100, main.width / 60 + 10, true);
		titleSms.start();
		clickSms.start();

		// 星（タイトル文字上の位置に置く）
		main.gunBms.x = hoshi_x;
		main.gunBms.y = hoshi_y;
		main.gunBms.init();
		main.gunBms.start();

		// The zoom begins by shrinking because SPEED_ZOOM is negative.
		speedZoom = SPEED_ZOOM;

		mode = MODE_TITLE;
	}

	// 現在の西暦年
	private int getYYYY() {
		return new Date().getYear() + 1900;
	}

	// ==================================================================
	// ストップ
	// ==================================================================
	public void Stop() {
		titleSms.stop();
		clickSms.stop();
	}

	// ==================================================================
	// 終了しますか？
	// --------------------------------------------------------- return
	// true:終り、false:再開
	// ==================================================================
	public boolean EndOk() {
		// In MODE_TITLE the animations stop and the screen may end; in any other mode it restarts
		// at version 0 and stays.
		switch (mode) {
			case MODE_TITLE:
				Stop();
				return true;

			default:
				Start();
				return false;
		}
	}

	// ==================================================================
	//	画面表示
	// ==================================================================
	public boolean Paint(Graphics g) {

		switch (mode) {
			case MODE_TITLE:

				// title
				titleSms.paint(g);

				// version
				g.setFont(main.bigFont);
				g.drawString(strVer, verX, verY);

				// click
				clickSms.paint(g);

				g.setFont(main.mediumFont);
				g.setColor(Color.blue);
				g.drawString(strGraphic,
							(main.width - main.mediumFm.stringWidth(strGraphic)) / 2,
							main.height - main.mediumFm.getHeight() * 3);

				// スターの移動
				main.gunBms.paint(g, true);

				// copyright
				if (btnCopyright.isActive()) {
					g.setColor(Color.blue);
					g.drawLine(btnCopyright.getLeft(), btnCopyright.getBottom(),
								btnCopyright.getRight(), btnCopyright.getBottom());
				}
				btnCopyright.paint(g);
				return true;

			case MODE_LIST:
				return false;

			default:
				return true;
		}
	}

	// ==================================================================
	//	プロセス
	//	return	0:起動の必要なし、1:起動
	// ==================================================================
	public int update(int mouX, int mouY, boolean pressed) {
		
		// 進行させているモード
		switch (mode) {
			case MODE_TITLE:

				titleSms.update();
				clickSms.update();

				// スター
				main.gunBms.zoomX += speedZoom;
				main.gunBms.zoomY += speedZoom;

				// ズーム
				if (main.gunBms.zoomX <= 0) {
					main.gunBms.zoomX = 0;
					main.gunBms.zoomY = 0;
					speedZoom = -speedZoom;

				} else if (main.gunBms.zoomX > 1) {
					main.gunBms.zoomX = 1;
					main.gunBms.zoomY = 1;
					speedZoom = -speedZoom;
				}
				// The zoom above bounces between 0 and 1 at 0.1 per update, clamping at each end
				// and flipping the sign of speedZoom, so one sweep takes about ten updates before
				// the star updates with it.
				main.gunBms.update();

				if (!titleSms.enabled) {
				}

				// copyright
				if (btnCopyright.update(mouX, mouY, pressed)) {
					// A failure to build the URL or open the page is only printed; the click still
					// returns 1.
					try {

						// ホームにジャンプ
						URL site = new URL(STR_URL);
						main.getAppletContext().showDocument(site, strTarget);

					} catch (Exception e) {
						System.out.println("Title:" + e);
					}
					// Returns 1 on a click and also while the pointer is over the button; other
					// updates fall through to return 0.
					return 1;
				}
				// ボタンの上にマウスがある間も1を返す
				if (btnCopyright.isOver()) {
					return 1;
				}
				
			default:
				break;
		}
		return 0;
	}
}
