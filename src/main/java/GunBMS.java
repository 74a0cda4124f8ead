/*
 * Player's gun: a spinning polygon sprite that follows the mouse, owns six homing missiles and
 * leaves a trail of shrinking afterimages. Each update ticks the missiles. While enabled it locks
 * at most one idle missile onto an enemy found by the game's sprite manager, spins and records its
 * position in a ring buffer. Once every active missile is locked, they fire without a click. Each
 * volley resets one slot of tenBai, and getBairitsu reads a slot and then increments it.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

public class GunBMS extends PolygonMoveSprite
{
	private Game main;

	protected static final int NX = 40;
	protected static final int NY = 40;

	protected static final int MAX_SUU_HOMING = 6;	// 最大値
	protected HomingMS[] homingMs = new HomingMS[MAX_SUU_HOMING];
	/**
	 * Only the first suuHoming missiles are used for lock-on and firing; homingUp adds one up to
	 * six and returns 1000 when already full.
	 */
	protected int suuHoming;	// 有効指数
	protected int cntHoming;	// Homing行動カウンタ
	protected static final int MAX_CNTHOMING = MAX_SUU_HOMING * 4;
	protected int[] tenBai = new int[MAX_SUU_HOMING];
	protected int baiNo;

	protected static final int SUU_ZANZOU = 4;
	/**
	 * Ring buffer of past positions; -99999 marks an empty slot, which paintZanzou skips.
	 */
	protected int[] zzx = new int[SUU_ZANZOU];
	protected int[] zzy = new int[SUU_ZANZOU];
	protected int cntZZ;

	protected int ctrFill;		// 塗りつぶし制御カウンタ
	protected static final double SPEED_ANGLE = Math.PI / 10;
	private int svx, svy;
	private double svzoomX, svzoomY;
	private int index;
	private double zoom;
	
	// Constractor
	GunBMS(Polygon gun, Color col, Applet applet)
	{	super(gun, col, NX, NY);
		main = (Game)applet;
		// インスタンス作成
		for(int i=0; i< MAX_SUU_HOMING; i++)
			homingMs[i] = new HomingMS(main.polyHoming, i, Color.yellow, applet);
		col2 = Color.blue;
	}
	
	public void init()
	{
		super.init();
		for (int ii=0; ii< MAX_SUU_HOMING; ii++)
		{	homingMs[ii].init();
			homingMs[ii].start();
		}
		suuHoming = MAX_SUU_HOMING;
		baiNo = 0;
		ctrFill=0;
		ShootEnd();
		zanzouClear();
	}
	
	protected void zanzouClear()
	{	for (int ii=0; ii<SUU_ZANZOU; ii++)
		{	zzx[ii] = -99999;
			zzy[ii] = -99999;
		}
		cntZZ = 0;
		zzx[cntZZ] = x;
		zzy[cntZZ] = y;
	}
	
	public void update()
	{	for (int ii=0; ii< MAX_SUU_HOMING; ii++)
			homingMs[ii].update();

		if (enabled)
    	{	tryLockon();
    		kaiten();
    		updateZanzou();
    	}
		super.update();
	}
	
	private void updateZanzou()
	{	cntZZ ++;
		cntZZ %= SUU_ZANZOU;
		zzx[cntZZ] = x;
		zzy[cntZZ] = y;
	}
	
	public void paint(Graphics gf)
	{	boolean flg = true;
		if (visible)
		{	for (int i=0; i< MAX_SUU_HOMING; i++)
				homingMs[i].paint(gf);
			// Tenmetsu sets ctrFill to 1, so for one paint the base paint gets false.
			if (ctrFill > 0)
			{	ctrFill --;
				flg =false;
			}
			paintZanzou(gf);
		}
		super.paint(gf, flg);
	}
	
	private void paintZanzou(Graphics gf)
	{	if (cntZZ > -1)
		{	svx = x; svy = y; svzoomX = zoomX; svzoomY = zoomY;
			index = cntZZ;
			for(int i=0; i<SUU_ZANZOU-1; i++)
			{	index --;
				if (index < 0)index = SUU_ZANZOU - 1;
				if (zzx[index]> -9999)
				{	x = zzx[index];
					y = zzy[index];
					// Older entries shrink: i = 0, 1, 2 give scales 1/2, 1/3, 1/4.
					zoom = 1.0 / (i + 2);
					zoomX = zoom;
					zoomY = zoom;
					setMatrix();
					super.paint(gf, true);
				}
			}
			// Restores the live position and zoom that were borrowed to draw the afterimages.
			x = svx; y = svy; zoomX = svzoomX; zoomY = svzoomY;
			setMatrix();
		}
	}
	
	public void kaiten()
	{	angle += SPEED_ANGLE;
	}
	
// 照準が合っているか否かをあらわす。Shot 前に呼びだすこと。
	public void Tenmetsu(boolean flg)
	{	if (flg == true){
    		if (ctrFill == 0)
    		{	ctrFill = 1;flgCol = true;
    		}
		}
	}

	public void Shoot()
	{	shotHoming();
		flgCol = true;
		zoomX = 0.7; zoomY = 0.7;
	}
	public void ShootEnd()
	{
		flgCol = false;
		zoomX = 1.0; zoomY = 1.0;
	}

	public int homingUp()
	{	if (suuHoming >= MAX_SUU_HOMING)
			return 1000;
		else
		{	suuHoming ++;
			return 0;
		}
	}

	public void shotHoming()
	{	int On = 0;
		for (int ii=0; ii < suuHoming; ii++)
			if (homingMs[ii].modeLockon())
			{	homingMs[ii].initShoot();
				On = 1;
			}
		if (On != 0)
		{	tenBai[baiNo] = 0;
			baiNo ++;
			baiNo %= MAX_SUU_HOMING;
		}
	}
	//########### お手製のあたり判定を使おう（横着）#################
	protected void tryLockon()
	{	for (int ii=0; ii < suuHoming; ii++)
		{	if (homingMs[ii].modeWait())
			{	ene = main.msm.getAtariEnemy(this);
				if (ene != null && ene.isVisible())
				{	ene.lockon(baiNo);
					homingMs[ii].initLockon(ene);
					main.soundPlay(2);
					// At most one missile locks on per update.
					ii = suuHoming;		//한번체 loop 해방
				}
			}
		}
		// Ariari becomes true if any active missile is not yet locked on.
		boolean Ariari = false;
		for (int ii=0; ii < suuHoming; ii++)
		{	if (!homingMs[ii].modeLockon())
			{	Ariari = true;
				ii = suuHoming;
			}
		}
		if (!Ariari)
		{	shotHoming();
		}
	}
	private EnemyBMS ene;

	public int getBairitsu(int idx)
	{	return (tenBai[idx]++);
	}
}
