/*
 * A short-lived spinning line fragment: init places it at a point and angle, then each enabled
 * update turns it by an eighth of pi and pushes the inner end of the segment one unit outward. The
 * fragment stops itself once that end reaches the outer one, and painting alternates red and
 * yellow every frame.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;

public class HahenMS extends LineMoveSprite{
	// メンバ
	// 角度
	protected double speedAngle;
	// 線の長さ
	protected int fromLen;
	protected int toLen;
	protected int speedLen;
	// 定数
	protected static final double SPEED_ANGLE=Math.PI*0.125;
	protected static final int  MAX_LEN=24;
	protected static final int  MIN_LEN=8;
	protected static final int  SPEED_LEN=1;
	// アプレット参照用
	private Game main;

	HahenMS(Applet applet){
		super(SPEED_LEN,SPEED_LEN,Color.red);
		checked=false;
		main=(Game)applet;
		col2=Color.yellow;
	}

	public void init(int ix,int iy,double ang){
		super.init();
		x=ix;
		y=iy;
		angle=ang;
		speedAngle=SPEED_ANGLE;
		fromLen=MIN_LEN;
		toLen=MAX_LEN;
		speedLen=SPEED_LEN;
		flgCol=false;
		super.setMatrix();
		super.setLen(fromLen,toLen);
	}

	public void update(){
		if(enabled){
			angle+=speedAngle;
			fromLen+=speedLen;
			super.setLen(fromLen,toLen);
			// From 8 to 24 in steps of 1, this takes 16 updates.
			if(fromLen>=toLen) stop();
		}
		super.update();
	}

	public void paint(Graphics g){
		if(visible==true){
			if(flgCol==true) flgCol=false;
			else flgCol=true;
		}
		super.paint(g);
	}
}
