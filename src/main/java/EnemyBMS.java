/*
 * Enemy sprite that can take stacked lock-ons and is scored when shot. Each lock gets its own
 * countdown, which update steps toward a floor. AtariGun first uses up defence points, then
 * destroys the sprite and scales the points by the lock's multiplier. Spawns and hits are reported
 * to main.ending for the stats printout.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class EnemyBMS extends BitmapMoveSprite {
	
	private boolean locked;
	private int       suuLock;
	protected int       cntDefence;
	/**
	 * At 0, cntDefence starts at 0, so AtariGun always takes the destroying branch.
	 */
	protected static final int MAX_DEFENCE = 0;
	protected int[]       cntLock;
	protected static final int MAX_CNTLOCK = 10;
	protected int        baiNo;
	private Game main;
	private TokutenSMS toku;
	
EnemyBMS(Image stImg[],int tableImage[],int waitImage[],Applet gm) {
	super(stImg,tableImage,waitImage,gm,0,0);
	main = (Game)gm;
}
public void init() {
	super.init();
	locked    = false;
	suuLock   = 0;
	cntDefence= MAX_DEFENCE;
	for (int i=0;i<cntDefence;i++) {
		cntLock[i]   = -1;
	}
}
public void paint(Graphics g) {
	super.paint(g);
}
public void update() {
	if (enabled){
		for (int i=0;i<suuLock;i++){
			// Lock i counts down from MAX_CNTLOCK+i to i+1, e.g. lock 2 goes from 12 down to 3.
			if (cntLock[i] > i+1) cntLock[i]--;
		}
	}
	super.update();
}
public void lockon(int b) {
	locked    = true;
	cntLock[suuLock] = MAX_CNTLOCK + suuLock;
	suuLock++;
	// Only the most recent lock's multiplier index is kept.
	baiNo=b;
}
public void lockoff() {
	suuLock--;
	if (suuLock <= 0) locked = false;
}
public int  getSuuLocked(){
	return suuLock;
}
public int  getLockToDefence(){
	// Example: cntDefence 2 with one lock gives 2.
	return cntDefence-suuLock+1;
}
public int  AtariGun(int point){
	if(cntDefence>0){
		cntDefence--;
		main.msm.makeHahen(x,y,nx,ny,Color.pink,3);
		main.soundPlay(1);
		return 0;//防御点は得点にならない
	}
	main.msm.makeHahen(x,y,nx,ny,Color.red,5);
	main.soundPlay(1);
	int bairitsu=main.gunBms.getBairitsu(this.baiNo);
	if(bairitsu>0) makeTokuten(bairitsu);
	stop();
	main.ending.addPoint(bairitsu);
	// A multiplier exponent of 3 gives point*8; the same exponent indexes ending.addPoint.
	return point*(1<<bairitsu);//点数は１、２、４、８、…と倍に
}
protected void makeTokuten(int n){
	toku = (TokutenSMS)main.msm.getStartItem(Game.KIND_MS_TOKUTEN);
	if (toku !=null) {
		toku.init(n,this.x,this.y);
		toku.start();
	}
}
public void start() {
	// Counts every started enemy toward the hits/characters ratio.
	main.ending.addCharaSuu();
	super.start();
}
}
