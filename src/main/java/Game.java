/*
 * Runs an applet shooting game. init reads the applet parameters and builds the offscreen buffer,
 * the font metrics, the controller objects and the pooled sprites. start launches a thread whose
 * run method loads scores, sound and images, then enters a fixed-rate loop. Each tick reads key
 * state, updates the background and the objects of the current mode (title, game or ending), and
 * repaints by drawing into offImage and copying it to the screen. The mode field is shared by the
 * loop, paint and the mouse and key handlers, and changes through startTitle, startGame and
 * endGame.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Polygon;
import java.io.IOException;
import java.io.InputStream;
import java.io.StreamTokenizer;
import java.net.URL;
import java.util.Date;

public class Game extends Applet implements Runnable
{
	Thread animation = null;
	MediaTracker mt = null;
	Graphics offscreen;
	Image offImage;
	public int lang;
	
	int score;
	/**
	 * Starts at -1, which matches no MODE_ constant, so the loop does nothing for this field until
	 * a real mode is set.
	 */
	int mode = -1;
	private int stageNo;
	static final int	 MODE_TITLE=0;
	static final int	 MODE_GAME=5;
	static final int	 MODE_ENDING=9;
	/**
	 * Negative so that run's mode < 0 test calls startTitle once loading is done.
	 */
	static final int	 MODE_READY=-2;
	/**
	 * Set by run as each loading step finishes; paint shows loading text until both loadedSound
	 * and loadedImage are true.
	 */
	boolean loadedScore = false;
	boolean loadedImage = false;
	boolean loadedSound = false;

// Font Define
	static FontMetrics smallFm, mediumFm, bigFm, tokutenFm
						, titleFm, lankingFm;
	static Font smallFont 	= new Font("Courier",Font.BOLD, 14);
	static Font mediumFont 	= new Font("Courier",Font.BOLD, 16);
	static Font bigFont 	= new Font("Courier",Font.BOLD, 20);
	static Font tokutenFont	= new Font("Courier",Font.BOLD, 20);
	static Font titleFont	= new Font("Courier",Font.BOLD, 80);
	static Font lankingFont	= new Font("Courier",Font.BOLD, 20);
//############ SOUND ################################################
	boolean soundOn = false;
	AudioClip soundBaku = null;		// EnemyDead-Sound
	AudioClip soundBeam = null;		// Beam-Sound
	AudioClip soundRefr = null;		// Reflect-Sound
	boolean pause = false;
//############ GRAPHICS #############################################
//============ GUN ================================================
	Polygon	polyHoming;
	Polygon	polyGun;
	GunBMS	gunBms;
//============ HAHEN ===============================================
	static final int KIND_MS_HAHEN = 203;
	/**
	 * Fixed pool of 24 fragment sprites, created once in InitSprite and registered with msm.
	 */
	static final int fnlHahenPMSSuu = 6 * 4 * 1;		//HahenSMS
	MoveSprite[] hahenPms = new MoveSprite[fnlHahenPMSSuu];
//============ PIYO ===============================================
	static final int KIND_MS_PIYO = 105;
// 4 pat : syuset-wait-syuset-wait-syuwt-swt-
	Image [] piyoImage = new Image[4];
	/**
	 * Per-step frame indices into piyoImage and matching per-step waits, handed to every PiyoEMS
	 * and to the boss; each table/wait pair in this class has equal lengths.
	 */
	int [] piyoTable = new int[] {0, 1, -1, 2, 3, -1};
	int [] piyoWait = new int[] {3, 3, -2, 3, 3, -2};
	static final int SUU_PIYO = 10;
	MoveSprite[] piyoMs = new MoveSprite[SUU_PIYO];
//============ Uki  ===============================================
	static final int KIND_MS_UKI = 106;
// 3 pat : 0-1-2-
	Image [] ukiImage = new Image[3];
	int [] ukiTable = new int[] {0, 1, 2};
	int [] ukiWait = new int[] { 5, 3, 3};
	static final int SUU_UKI = 10;
	UkiEMS[] ukiMs = new UkiEMS[SUU_UKI];
//============ SABO  ===============================================
	static final int KIND_MS_SABO = 107;
// 4 pat : 0-1-2-1
	Image [] saboImage = new Image[4];
	/**
	 * Indices 0 to 3 select among the four loaded sabo images, with frame 1 shown between the
	 * others.
	 */
	int [] saboTable = new int[] {0, 1, 2, 1, 3, 1};
	int [] saboWait = new int[] {3, 3, 3, 3, 3, 3};
	static final int SUU_SABO = 10;
	SaboEMS[] saboMs = new SaboEMS[SUU_SABO];
//============ PEN  ===============================================
	static final int KIND_MS_PEN = 108;
// 4 pat : 0syu-1wt-wt-02z-03z-wt-wt-wt
	Image [] penImage = new Image[4];
	int [] penTable = new int[] {0, 1, -1, 0, 2, 3, -1};
	int [] penWait = new int[] {3, 3, -2, 3, 3, 3, -3};
	static final int SUU_PEN = 10;
	MoveSprite[] penMs = new MoveSprite[SUU_PEN];
//============ BOSS ================================================
	static final int KIND_MS_BOSS = 151;
	Boss boss1;
//============ TOKUTEN ============================================
	static final int KIND_MS_TOKUTEN = 202;
	static final int fnlTokutenSMSSuu = 10;
	MoveSprite[] tokutenSms = new MoveSprite[fnlTokutenSMSSuu];
//============ OTHER ==============================================
	static final String strScore = "SCORE ";
	static final String STR_PAUSE = "PAUSE";
	static final String STR_SOUNDON = "Sound:on  ";
	static final String STR_SOUNDOFF= "Sound:off ";
	/**
	 * Frame period in milliseconds from the "wait" parameter, default 50 (about 20 frames a
	 * second); run subtracts each frame's work time from it.
	 */
	long WAIT_TIME;
//############	CONTROLE CLASS
	Stage stage;
	MSManager msm;
	Title title;
	Ending ending;
	ScoreList sl;
// ########################### BACK GROUND #################################
	BackGround bg = new BackGround();
	static int width, height;
	/**
	 * Last mouse position seen in game mode, -1 until the first move; mouseMove uses the
	 * difference to set the background scroll speed.
	 */
	static int svx=-1,svy=-1;

	/**
	 * Only sets up state here; images and scores are loaded later on the animation thread started
	 * by start.
	 */
	public void init()
	{
		mode = MODE_READY;
		showStatus("NOW LOADING ...");
		init0();
		requestFocus();
	}
	
	public void init0()
	{
		score = 0;
		mode = MODE_READY;
		soundBaku = null;
		soundBeam = null;
		soundRefr = null;
		svx =-1; svy =-1;
		// Each parameter goes through Integer.valueOf; a missing or non-numeric value throws, and
		// the catch falls back to a default, e.g. no "stage" gives stageNo 1.
		String stgno = getParameter("stage");
		try{
			stageNo = Integer.valueOf(stgno).intValue();
		}
		catch(Exception ex){
			stageNo = 1;
		}
		String waitTime = getParameter("wait");
		try {
			WAIT_TIME = Integer.valueOf(waitTime).intValue();
		} catch(Exception ex) {
			WAIT_TIME = 50;
		}
		String titleMes = getParameter("title");
		if (titleMes==null) {
			titleMes = new String("LOCK ON");
		}
		String scoreTGT = getParameter("score");
		String langTGT = getParameter("lang");
		try{
			lang = Integer.valueOf(langTGT).intValue();
		}
		catch(Exception ex){
			lang = 0;
		}

		// The offscreen buffer is sized to the applet bounds at init time.
		width = bounds().width;
		height = bounds().height;
		offImage = createImage(width, height);
		offscreen = offImage.getGraphics();
		smallFm = getFontMetrics(smallFont);
		mediumFm = getFontMetrics(mediumFont);
		bigFm = getFontMetrics(bigFont);
		tokutenFm = getFontMetrics(tokutenFont);
		titleFm = getFontMetrics(titleFont);
		lankingFm = getFontMetrics(lankingFont);
// ############## Control Object Make ###############################
		stage = new Stage(this);
		msm = new MSManager(this);
		title = new Title(titleMes, this);
		ending = new Ending(this);
		// Minimum score for the ending comes from the "score" parameter, default 1 when absent or
		// not a number.
		try{
			ending.MIN_SCORE = Integer.valueOf(scoreTGT).intValue();
		}
		catch(Exception ex){
			ending.MIN_SCORE = 1;
		}
// ############## BackGround Init ###################################
		bg.init(7, 5, width, height, Color.pink, new Color(240, 200, 255));
// ############## Make Sprite ########################################
		readPolygon();
		InitSprite();
	}
	
	/**
	 * Creates the gun and every fixed-size enemy, fragment and score sprite pool, and registers
	 * each pool with msm under its KIND_MS_ code. The image arrays passed here are still unfilled;
	 * loadImages fills them later on the animation thread.
	 */
	public void InitSprite()
	{
		gunBms	= new GunBMS(polyGun, Color.yellow, this);
		boss1	= new Boss(piyoImage, piyoTable, piyoWait, this);
		msm.addItem(boss1,  KIND_MS_BOSS);

		for(int i=0; i<fnlHahenPMSSuu; i++){
			hahenPms[i] = new HahenMS(this);
		}
		msm.addItem(hahenPms, KIND_MS_HAHEN);

		for(int i=0; i<SUU_PIYO; i++){
			piyoMs[i] = new PiyoEMS(piyoImage, piyoTable, piyoWait, this);
		}
		msm.addItem(piyoMs, KIND_MS_PIYO);

		for(int i=0; i<SUU_UKI; i++){
			ukiMs[i] = new UkiEMS(ukiImage, ukiTable, ukiWait, this);
		}
		msm.addItem(ukiMs, KIND_MS_UKI);

		for(int i=0; i<SUU_SABO; i++){
			saboMs[i] = new SaboEMS(saboImage, saboTable, saboWait, this);
		}
		msm.addItem(saboMs, KIND_MS_SABO);

		for(int i=0; i<SUU_PEN; i++){
			penMs[i] = new PenEMS(penImage, penTable, penWait, this);
		}
		msm.addItem(penMs, KIND_MS_PEN);

		for(int i=0; i<fnlTokutenSMSSuu; i++){
			tokutenSms[i] = new TokutenSMS(this, tokutenFont, tokutenFm);
		}
		msm.addItem(tokutenSms, KIND_MS_TOKUTEN);
	}
	/**
	 * run calls this only after mt.waitForID(0) has returned, so the sprite images have finished
	 * loading.
	 */
	public void InitSpriteSize()
	{
		for(int i=0; i<SUU_PIYO; i++){
			piyoMs[i].SetWidthHeight();
		}
		for(int i=0; i<SUU_UKI; i++){
			ukiMs[i].SetWidthHeight();
		}
		for(int i=0; i<SUU_SABO; i++){
			saboMs[i].SetWidthHeight();
		}
		for(int i=0; i<SUU_PEN; i++){
			penMs[i].SetWidthHeight();
		}
	}
	/**
	 * Resets and restarts the gun, starts the title at the configured stage and sets the
	 * background drift to (-1, -1).
	 */
	public void startTitle()
	{
		gunBms.init();
		gunBms.start();
		title.Start(stageNo);
		bg.setSpeed(-1, -1);
		mode = MODE_TITLE;
	}

	/**
	 * Stops all managed sprites, zeroes the score, resets the stage, gun, pause flag and key
	 * state, and switches to game mode last.
	 */
	public void startGame()
	{
		requestFocus();
		msm.StopItems();
		score = 0; stage.init(stageNo);
		gunBms.init();
		gunBms.start();
		pause = false;
		initKey();
		ending.initCharaSuu();
		mode = MODE_GAME;
	}

	/**
	 * Stops all sprites before the ending starts, then reverses the background drift to (1, 1).
	 */
	public void endGame()
	{
		msm.StopItems();
		ending.Start();
		bg.setSpeed(1, 1);
		mode = MODE_ENDING;
	}
//########### LoadImg
	public void loadImages()
	{	
		// Guard so images are requested only once; every image goes under tracker ID 0, which run
		// waits on and paint checks.
		if (mt != null) return;
		mt = new MediaTracker(this);

		for (int i = 0; i < 4; i++)
		{
			// For i = 0 this builds "resource/piyo1.gif", resolved against the applet's code base.
			String strImg = "resource/piyo" + (i+1) + ".gif";
			piyoImage[i] = getImage(getCodeBase(), strImg);
			mt.addImage(piyoImage[i], 0);
		}
		for (int i = 0; i < 3; i++)
		{
			String strImg = "resource/uki" + (i+1) + ".gif";
			ukiImage[i] = getImage(getCodeBase(), strImg);
			mt.addImage(ukiImage[i], 0);
		}
		for (int i = 0; i < 4; i++)
		{
			String strImg = "resource/sabo" + (i+1) + ".gif";
			saboImage[i] = getImage(getCodeBase(), strImg);
			mt.addImage(saboImage[i], 0);
		}
		for (int i = 0; i < 4; i++)
		{
			String strImg = "resource/pengin" + (i+1) + ".gif";
			penImage[i] = getImage(getCodeBase(), strImg);
			mt.addImage(penImage[i], 0);
		}
	}

	public void readPolygon()
	{
		try {
			// Both polygons come from one stream: the homing shape first, then the gun shape. Any
			// failure is printed and leaves the fields unset.
			URL url = new URL(getCodeBase(), "polygon.txt");
			InputStream in = url.openStream();
			try {
				polyHoming	= readPolygon(in);
				polyGun	= readPolygon(in);
			} finally { in.close(); }
		}
		catch (Exception e){e.printStackTrace();}
	}
	/**
	 * Reads one polygon: the first number is the point count, then x y pairs follow, with '#'
	 * starting a comment. For example "3 0 0 10 0 5 8" gives a triangle (0,0), (10,0), (5,8).
	 * Numbers are truncated to int.
	 */
	protected Polygon readPolygon (InputStream in) throws IOException
	{
		StreamTokenizer st = new StreamTokenizer(in);
		st.commentChar('#');

		st.nextToken();
		int numPoints = (int) st.nval;

		int[] xPoints = new int[numPoints];
		int[] yPoints = new int[numPoints];
		Polygon polygon = new Polygon(xPoints, yPoints, numPoints);

		for (int i=0; i<polygon.npoints; i++) {
			st.nextToken();
			polygon.xpoints[i] = (int) st.nval;
			st.nextToken();
			polygon.ypoints[i] = (int) st.nval;
		}
		return polygon;
	}
//########### LoadSound Method
	public void loadSound()
	{
	}
//########### OPERATE
//======= MOUSE =============================================
	private boolean flgBtnDown=false;
	private int mouseX, mouseY;
	static final int SUU_KEY = 20;

	public boolean mouseMove(Event event, int x, int y)
	{
		// While paused the mouse is ignored, so the gun and the background speed stay put.
		if (pause) return false;
		mouseX=x; mouseY=y;
		switch (this.mode)
		{	case MODE_GAME:
				bg.setSpeed(mouseX-svx, mouseY-svy);
				svx=mouseX; svy=mouseY;
				gunBms.x = mouseX; gunBms.y = mouseY;
				return true;
			default:
				return false;
		}
	}
	public boolean mouseDrag(Event event,int mousex,int mousey){
		return mouseMove(event,mousex,mousey);
	}

	public boolean mouseDown(Event event, int x, int y)
	{
		if (pause) return false;
		// flgBtnDown is read by run's title branch to detect a click on the start item.
		flgBtnDown=true;
		switch (this.mode)
		{	case MODE_GAME:
				soundPlay(0);
				gunBms.Shoot();
				return true;
			case MODE_ENDING:
				flgBtnDown=false;	// タイトルに戻るクリックでゲームを始めない
				return ending.mouseDown();
			default:
				return false;
		}
	}
	public boolean mouseUp(Event event,int x,int y){
		flgBtnDown = false;
		return false;
	}
	
//============ KEY ======================================
	public boolean keyDown(Event event,int key){
		// Outside the ending mode every key is recorded and consumed; in the ending mode the
		// handler returns false and leaves the event unhandled.
		if (mode != MODE_ENDING){
			keyboardEvent(event.key, true);
			return true;
		} else
			return false;
	}
	public boolean keyUp(Event event,int key){
		if (mode != MODE_ENDING){
			keyboardEvent(event.key, false);
			return true;
		} else
			return false;
	}
	
	/**
	 * Held-key state indexed by action: 0 is 'e', 1 is 'c', 2 is 's', 3 is 'p'; the other slots
	 * are unused.
	 */
	boolean[] key = new boolean[SUU_KEY];
	protected void initKey()
	{
		for (int i=0 ; i< SUU_KEY ; i++) key[i]= false;
		svKeyPause	= false;
		svKeySound	= false;
	}
	protected void keyboardEvent (int keyCode, boolean down)
	{
		// Any other key code is ignored.
		switch (keyCode)
		{
		case 's': case 'S': key[2] = down; break;
		case 'p': case 'P': key[3] = down; break;
		case 'e': case 'E': key[0] = down; break;
		case 'c': case 'C': key[1] = down; break;
		}
	}
	/**
	 * Key states from the previous tick, compared with the current ones so actions fire once, on
	 * release.
	 */
	boolean svKeyPause;
	boolean svKeySound;
	protected void handleKeyboard()
	{
		// Acts on the release of 's': down on the previous tick and up on this one.
		if (key[2]==false && svKeySound==true){
			soundOn = true;
			if (soundOn){
				soundOn = false;
				soundStop();
			}else
				soundOn = true;
		}
		svKeySound = key[2];
		switch (this.mode)
		{
		case MODE_GAME:
    		// 'e' only returns to the title while the game is paused; when not paused it does
    		// nothing.
    		if (key[0]  ==true){
				if (pause){
	    			pause = false;
    				startTitle();
    				return;
    			}
			}
			// Releasing 'p' toggles pause; holding it does not repeat the toggle.
			if (key[3]==false && svKeyPause==true){
				if (pause){
	    			pause = false;
	    		}else
	    			pause = true;
			}
			svKeyPause = key[3];
			break;
		}
	}
//########### MAIN THREAD
	public void start(){  
		// Calling start while a thread exists does nothing; stop nulls animation, which ends the
		// loop at its next check.
		if (animation != null) return;         
		animation = new Thread(this); 
		if (animation != null) animation.start();
		else
			System.out.println("Out of memory!");
	}

	public boolean action(Event event,Object arg){
		if (mode==MODE_ENDING)
			return ending.action(event,arg,stageNo);
		else
			return false;
	}

	/**
	 * Calls paint directly, without the default clear.
	 */
	public void update(Graphics g){
		paint(g);
	}

	public synchronized void paint(Graphics g)
	{
		// Until sound and image loading finish, only progress text is drawn.
		if (!(loadedSound & loadedImage)) {
			g.setColor(Color.black);
			g.drawString("Loading... Sound data" , 20, 20);
			if (!loadedSound) return;
			g.drawString("Ok", 20, 40);
			g.drawString("Loading... Image data", 20, 60);
			return;
		}
		// Shows an error if any image under tracker ID 0 failed to load.
		if (mt.isErrorID(0))
		{
			g.setColor(Color.black);
			g.drawString("Load Error", 20, 120);
			return;
		}
		if (!mt.checkID(0))
		{
			g.setColor(Color.black);
			g.drawString("Loading...", 20, 140);
			return;
		}
		
		switch(mode){
		case MODE_TITLE:
			bg.paint(offscreen);
			// title.Paint's return value decides whether the score is drawn on the title screen.
			if (title.Paint(offscreen))PaintScore();
			paintSound();
			g.drawImage(offImage, 0, 0, this);
			break;
		case MODE_GAME:
			bg.paint(offscreen);
			msm.paint(offscreen);
			gunBms.paint(offscreen);
			// Runs after the gun is drawn, undoing Shoot's smaller size and color flag, so a shot
			// shows for one frame.
			gunBms.ShootEnd();
			PaintScore();
			if (pause) paintPause();
			g.drawImage(offImage, 0, 0, this);
			break;
		case MODE_ENDING:
			bg.paint(offscreen);
			ending.Paint(offscreen);
			PaintScore();
			g.drawImage(offImage, 0, 0, this);
			break;
		}
	}

	private void PaintScore()
	{
		offscreen.setColor(Color.blue);
		offscreen.setFont(smallFont);
		// The label is drawn at x = 16 in the small font, and the number starts just after the
		// label's width; both share the big font's height as their baseline.
		offscreen.drawString(strScore, 16, bigFm.getHeight());
		offscreen.setFont(bigFont);
		offscreen.drawString(" " + score, smallFm.stringWidth(strScore) + 16,
				bigFm.getHeight());
	}
	private void paintPause()
	{
		offscreen.setColor(Color.white);
		offscreen.setFont(titleFont);
		// Centered horizontally with the baseline at half the height.
		offscreen.drawString(STR_PAUSE,
				(width - titleFm.stringWidth(STR_PAUSE) ) / 2 , height / 2);
	}
	private void paintSound()
	{
		offscreen.setColor(Color.blue);
		offscreen.setFont(smallFont);
		if (soundOn){
			offscreen.drawString(STR_SOUNDON,
				width - smallFm.stringWidth(STR_SOUNDON), height-4);
		}else{
			offscreen.drawString(STR_SOUNDOFF,
				width - smallFm.stringWidth(STR_SOUNDOFF), height-4);
		}
	}

	/**
	 * Paints right away on the calling thread through update. It skips the paint when the
	 * component is not displayable, has no graphics or has zero size, and disposes the graphics
	 * afterwards.
	 */
	public void repaint(){
		if(!isDisplayable()) return;
		Graphics g=getGraphics();
		if(g==null) return;
		Dimension d=size();
		if(d.width ==0 || d.height==0) return;
		update(g);
		g.dispose();
	}
	/**
	 * Loads everything in order (score list, sound, images), sizes and pre-paints sprites, enters
	 * the title if still in ready mode, then loops until animation is nulled or the thread is
	 * interrupted.
	 */
	public void run()
	{
// #############################とりあえずここで。###################################
		repaint();	// 画面が白になっちゃうので
		if (!loadedScore) {
			sl = new ScoreList(this);
			loadedScore = true;
			repaint();
		}
		if (!loadedSound){
			loadSound();
			loadedSound = true;
			try{Thread.sleep(1);}catch(Exception ex){}
		}
		if (!loadedImage) {
			loadImages();

			try{
				mt.waitForID(0);
			}catch(InterruptedException e){
				System.out.println("Game: Load Image Error ");
				return;
			}
			loadedImage = true;
			try{Thread.sleep(1);}catch(Exception ex){}
		}
		InitSpriteSize();
		// Pre-paints the three uki frames through the first uki sprite and the boss's four frames
		// into the offscreen buffer before play.
		for(int i=0; i< 3; i++)ukiMs[0].prePaint(offscreen, i);
		for(int i=0; i< 4; i++)boss1.prePaint(offscreen, i);
		showStatus(" ");
		if (mode < 0) startTitle();
// #################################################################################
		while(animation!=null){
			long currentTime=new Date().getTime();
			handleKeyboard();
			switch(mode){
			case MODE_TITLE:
				bg.update();
				int nItem = title.update(mouseX, mouseY, flgBtnDown);
				// Item 0 is the start entry; the gun is moved to the pointer before startGame
				// resets it.
				if (flgBtnDown && nItem==0 /* start */){
					gunBms.x = mouseX; gunBms.y = mouseY;	// 最新の値に入れ替え
					startGame();
				}
				break;
			case MODE_GAME:
				// While paused nothing moves, but the loop still repaints so the pause text shows.
				if(pause) break;
				stage.update();
				bg.update();
				msm.update();
				gunBms.update();
    			// Tells the gun whether any enemy overlaps its NX by NY box this tick.
    			gunBms.Tenmetsu(
    				(msm.ShootCheckOnly(gunBms.x,gunBms.y,gunBms.nx, gunBms.ny))
    					);
				break;
			case MODE_ENDING:
				bg.update();
				ending.Update();
				break;
			}
			repaint();

			// Sleeps for the rest of the frame period, e.g. WAIT_TIME 50 with a 12 ms update
			// sleeps 38 ms; a 70 ms update sleeps 0.
			long duration=new Date().getTime()-currentTime;
			long AdjustedWaitTime=WAIT_TIME-duration;
			// An interrupt during the sleep, or one pending afterwards, ends the loop.
			try{Thread.sleep((AdjustedWaitTime<0)?0:AdjustedWaitTime);} catch(Exception e){break;}
			if(Thread.interrupted()) break;
		}
	}
	public void stop(){
		if (animation != null){
			animation = null;
		}
	}
	/**
	 * Does nothing unless soundOn; 0 is the shot, 1 the boss and 2 the homing lock, and a clip
	 * still null is skipped.
	 */
	public void soundPlay(int soundNo)
	{
		if (soundOn){
			switch(soundNo){
			case 0:		// Shoot
				if (soundBeam != null)soundBeam.play();
				break;
			case 1:		// Boss Otosu
				if (soundBaku != null)soundBaku.play();
				break;
			case 2:		// Homing On
				if (soundRefr != null)soundRefr.play();
				break;
			}
		}
	}
	public void soundStop()
	{
		if (soundBeam != null)soundBeam.stop();
		if (soundBaku != null)soundBaku.stop();
		if (soundRefr != null)soundRefr.stop();
	}
}
