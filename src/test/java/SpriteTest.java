/*
 * Tests sprite rules by driving single sprites directly with init, start, update and paint,
 * outside the game's sprite manager. One TestHost is shared by all tests for its Game, fonts,
 * metrics and images. Results are read from sprite fields or from pixels painted into a 480x480
 * image.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The rules that Sprite, StringMoveSprite and MatrixPolygon carry, through the game's own sprites.
class SpriteTest {
	static TestHost host;
	/**
	 * JUnit makes a new instance for each test, so each test paints into a fresh image.
	 */
	final BufferedImage image = new BufferedImage(480, 480, BufferedImage.TYPE_INT_RGB);

	@BeforeAll
	static void start() throws Exception {
		host = new TestHost();
	}

	@AfterAll
	static void close() {
		host.close();
	}

	@Test
	void aMessageGoesStopsComesBackAndLoops() {
		MessageSMS sms = new MessageSMS("LOCK ON", Color.yellow, Game.titleFont, Game.titleFm, host.game);
		// The expected y trace: two updates of +30 reach 60, y holds there for two more, then two
		// updates of -30 return it to 0, and the cycle repeats. x is centred as (width -
		// stringWidth) / 2.
		sms.init(0, 50, 0, 30, 0, -30, 2, 2, 2, true);
		sms.start();
		int[] ys = new int[8];
		for (int i = 0; i < ys.length; i++) {
			sms.update();
			ys[i] = sms.y;
		}
		assertArrayEquals(new int[] {30, 60, 60, 60, 30, 0, 30, 60}, ys);
		assertEquals((Game.width - Game.titleFm.stringWidth("LOCK ON")) / 2, sms.x);
		assertTrue(sms.isEnabled() && sms.isVisible());
	}

	@Test
	void theClickMessageAlternatesItsStringsWithTheirWaits() {
		// "click to start" lasts 10 frames and " " lasts 5, so the red text shows for 10 frames
		// and is absent for 5, in turn.
		MessageSMS click = new MessageSMS(new String[] {"click to start", " "}, new int[] {0, 1},
				new int[] {10, 5}, Color.red, Game.bigFont, Game.bigFm, host.game);
		click.init(0, 50, 0, 0, 0, 0, 100, 100, 100, true);
		click.y = 240;
		click.start();
		String frames = "";
		for (int i = 0; i < 30; i++) {
			Graphics g = image.getGraphics();
			click.paint(g);
			frames += showsRed() ? "S" : "-";
			g.clearRect(0, 0, 480, 480);
			click.update();
		}
		assertEquals("SSSSSSSSSS-----SSSSSSSSSS-----", frames);
	}

	private boolean showsRed() {
		for (int x = 0; x < 480; x++) {
			// The mask drops the alpha byte, so only pure red counts.
			if ((image.getRGB(x, 235) & 0xffffff) == 0xff0000) return true;
		}
		return false;
	}

	@Test
	void aPolygonsPointsAreScaledThenRotatedThenMoved() {
		// The points are (10,0) and (0,10). Scaling by 2 and 3 gives (20,0) and (0,30). Turning by
		// pi/2 maps (x,y) to (-y,x), giving (0,20) and (-30,0). Moving by (100,50) gives (100,70)
		// and (70,50).
		PolygonMoveSprite pms = new PolygonMoveSprite(new Polygon(new int[] {10, 0}, new int[] {0, 10}, 2),
				Color.white, 1, 1);
		pms.init();
		pms.start();
		pms.x = 100;
		pms.y = 50;
		pms.zoomX = 2;
		pms.zoomY = 3;
		pms.angle = Math.PI / 2;
		pms.update();
		pms.paint(image.getGraphics());
		assertArrayEquals(new int[] {100, 70}, pms.poly.xpoints);
		assertArrayEquals(new int[] {70, 50}, pms.poly.ypoints);
	}

	@Test
	void aHomingsBeamEndsAtItsTarget() {
		Game game = host.game;
		PiyoEMS target = new PiyoEMS(game.piyoImage, game.piyoTable, game.piyoWait, game);
		target.start();
		target.x = 300;
		target.y = 100;
		HomingMS homing = new HomingMS(game.polyHoming, 0, Color.yellow, game);
		homing.init();
		homing.start();
		homing.initLockon(target);
		homing.initShoot();
		while (homing.modeShoot()) homing.update();
		assertEquals(300, homing.toX, 1);
		assertEquals(100, homing.toY, 1);
		assertTrue(!target.isVisible());
	}
}
