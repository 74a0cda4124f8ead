/*
 * Runs the end-of-game screen as two modes: Start shows "GAME OVER" and arms a countdown that
 * Update ticks down, then EndOk either sends the game back to the title or switches to a
 * name-entry mode with a text field and OK/Cancel buttons. In entry mode, action checks the name
 * and submits the score through main.sl, and each result code replaces the two message lines that
 * Paint draws. The sended flag links a successful submit to the next mouseDown, which returns to
 * the title. Enemy sprites also feed spawn and hit counts into suuChara and suuPoint, which
 * displayCharaSuu prints to the console.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.TextField;

public class Ending {

	/**
	 * Number of Update calls that GAME OVER stays on screen before EndOk runs.
	 */
	private static final int TIME_END = 30;
	/**
	 * A score below this skips name entry and goes straight to the title.
	 */
	public int MIN_SCORE = 0;

	private static final String strComplete = "GAME OVER";
	private static final String STR_LANKING = "Nice Play !";
	private static final String STR_NAMEIN  = "Input Your Name";

	private String strLank;
	private String strNameIn;
	private String strName;
	private int ctrEnd;
	private int lankX;
	private int lankY;
	private int nameX;
	private int nameY;
	private int lank;
	private int mode;
	private static final int MODE_END  = 0;
	private static final int MODE_LIST = 5;

	protected static final int SUU_POINT = 6;
	protected int               suuChara = 0;
	/**
	 * Index i counts hits scored at multiplier exponent i, so each hit was worth x(1<<i).
	 */
	protected int[]       suuPoint =new int [SUU_POINT];

	private Game main;
	private TextField txtName;
	private Button btnOk;
	private Button btnCancel;
	private boolean sended;

public Ending(Applet g) {
	main=(Game)g;
	// The large vertical gap only sets the initial layout; StartEntry moves and sizes each widget
	// explicitly.
	main.setLayout(new FlowLayout(FlowLayout.CENTER,10,main.height/2));
	txtName = new TextField(12);
	btnOk = new Button("OK");
	btnCancel = new Button("Cancel");
	main.add(txtName);
	main.add(btnOk);
	main.add(btnCancel);
	// The widgets stay hidden until EndOk switches to entry mode.
	StopEntry();



	strName = "";
}
public void Start() {
	mode  = MODE_END;
	ctrEnd = TIME_END;
}
public void Stop() {
}
public void StartEntry() {
	strLank  = STR_LANKING;
	strNameIn= STR_NAMEIN;
	// Centres the text, e.g. width 400 and text width 100 give x = 150; the prompt sits two lines
	// above centre and the name line one line above.
	lankX = (main.width  - main.lankingFm.stringWidth(strLank)) / 2;
	lankY = (main.height / 2) - main.lankingFm.getHeight() * 2;
	nameX = (main.width  - main.lankingFm.stringWidth(strNameIn)) / 2;
	nameY = (main.height / 2) - main.lankingFm.getHeight() * 1;
	txtName.setText(strName);
	txtName.setBackground(Color.white);
	txtName.setForeground(Color.black);
	btnOk.setBackground(Color.gray);
	btnOk.setForeground(Color.black);
	btnCancel.setBackground(Color.gray);
	btnCancel.setForeground(Color.black);
	txtName.resize(main.width/3, main.height/12);
	btnOk.resize(main.width/4, main.height/12);
	btnCancel.resize(main.width/4, main.height/12);
	txtName.move(main.width/2-main.width/6, main.height/2);
	btnOk.move(main.width/2-main.width/8, main.height/2+main.height/8);
	btnCancel.move(main.width/2-main.width/8, main.height/2+main.height/4);
	txtName.show();
	btnOk.show();
	btnCancel.show();
	txtName.enable();
	btnOk.enable();
	btnCancel.enable();
	txtName.requestFocus();
	displayCharaSuu();
	sended = false;
}
public void StopEntry() {
	txtName.hide();
	btnOk.hide();
	btnCancel.hide();
}
public boolean EndOk() {
	// After entry has started, a repeat call returns false without rebuilding the widgets, so
	// Update does not leave for the title.
	if (mode==MODE_LIST) return false;
	if (main.score < MIN_SCORE){
		Stop();
		// true tells Update to call startTitle.
		return true;
	}
	mode  = MODE_LIST;
	StartEntry();
	return false;
}
public void Paint(Graphics g) {
	switch (mode) {
	case MODE_END:
		int sX;
		g.setFont(main.titleFont);
		g.setColor(Color.blue);
		sX = (main.width  - main.titleFm.stringWidth(strComplete)) / 2;
		g.drawString(strComplete,sX,main.height/2);
		paintCharaSuu(g);
		break;
	case MODE_LIST:
		g.setFont(main.lankingFont);
		g.setColor(Color.red);
		g.drawString(strLank,lankX,lankY);
		g.setColor(Color.blue);
		g.drawString(strNameIn,nameX,nameY);
		break;
	}
}
public void Update() {
	switch (mode) {
	case MODE_END:
		ctrEnd--;
		if (ctrEnd <= 0){
			if (EndOk()) main.startTitle();	//ゲーム終了なのでタイトルへ移行
		}
		break;
	case MODE_LIST:
		break;
	}
}
public boolean mouseDown(){
	// sended becomes true only after AddScore succeeds, so a click before that is ignored.
	if (sended == true){
		StopEntry();
		Stop();
		main.startTitle();
		return true;
	}
	return false;
}
public boolean action(Event event, Object arg, int wLevel) {
	if (event.target instanceof Button){
		// The buttons are disabled while a submit is in progress, so clicks in that window are
		// swallowed.
		if (!btnOk.isEnabled()) return true;
		// Any button whose label is not OK is handled as Cancel.
		if (((String)arg).equals( btnOk.getLabel())){
			strName = txtName.getText();
			int code=main.sl.checkName(strName);
			setMessage(code);
			// A negative code rejects the name; its message is shown and the field keeps focus for
			// another try.
			if(code<0){
				txtName.requestFocus();
				return true;
			}

			txtName.disable();
			btnOk.disable();
			btnCancel.disable();
			main.repaint();

			code=main.sl.AddScore(main.score,strName,wLevel);
			setMessage(code);
			// On a transfer error OK and Cancel come back for a retry, but the text field stays
			// disabled.
			if(!main.sl.errorTrans(code)){
				sended = true;
			}
			else{
				btnOk.enable();
				btnCancel.enable();
				btnOk.requestFocus();
			}
		}
		else {
			StopEntry();
			Stop();
			main.startTitle();
		}
		return true;
	}
	return false;
}
private void setMessage(int m){
	// Both message lines come from the same code and are re-centred, because their widths change.
	strNameIn = main.sl.getMessage2(m);
	nameX     = (main.width  - main.lankingFm.stringWidth(strNameIn)) / 2;
	strLank   = main.sl.getMessage1(m);
	lankX     = (main.width  - main.lankingFm.stringWidth(strLank)) / 2;
}

//**
//** デバック用 /////////////////////////////////////////////////////////////
//**
public void initCharaSuu() {
	suuChara = 0;
	for (int i=0;i<SUU_POINT;i++) suuPoint[i] = 0;
}
public void addCharaSuu() {
	suuChara++;
}
public void addPoint(int x) {
	// x must be in 0..SUU_POINT-1, or the array access throws.
	suuPoint[x]++;
}
public void paintCharaSuu(Graphics g) {
}
public void displayCharaSuu() {
	int a=0;
	for (int i=0;i<SUU_POINT;i++) a+=suuPoint[i];
	// Sums the hits over all multipliers and compares them with the number of characters started.
	System.out.println("LockOn:hit characters "+a+"/"+suuChara);
	for (int i=0;i<SUU_POINT;i++) System.out.println("                   x"+(1<<i)+" "+suuPoint[i]);
}
}
