/*
 * Drives a Game the way a player would. Each test builds a TestHost, which returns only once the
 * title shows, then sends clicks, mouse moves and keys through the game's AWT handlers. It polls
 * Game and sprite fields with TestHost.await until the expected state appears. The name/value
 * pairs given to TestHost choose the stage, the wait, the score threshold and the target frame.
 * The static helpers at the bottom scan the sprite arrays and the sprite manager to pick an enemy
 * to aim at and to count locked homings.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// What a player does, through Game.init and start and the handlers that AWT calls.
class GameTest {
	/**
	 * Each test sets this field, so that close can tear down the frame, the game and the server
	 * even when an assertion fails partway through.
	 */
	TestHost host;

	@AfterEach
	void close() {
		// The field is null when a test throws before its host is built.
		if (host != null) host.close();
	}

	@Test
	void loadingEndsOnTheTitleWithBothPolygonsAndEveryImage() throws Exception {
		host = new TestHost();
		Game game = host.game;
		assertEquals(4, game.polyHoming.npoints);
		assertEquals(10, game.polyGun.npoints);
		assertTrue(game.mt.checkID(0) && !game.mt.isErrorID(0));
		assertEquals(40, game.penImage[3].getWidth(game));
		assertEquals(" ", host.status);
	}

	@Test
	void aClickOnTheTitleStartsTheStageAndItsEnemiesComeIn() throws Exception {
		// Stage parameter "0" is expected to select Stage.table[0] as the running sequence.
		host = new TestHost("stage", "0");
		Game game = host.game;
		host.click(100, 100);
		assertEquals(Game.MODE_GAME, game.mode);
		assertSame(Stage.table[0], game.stage.SeqTable);
		// Enemies enter over several frames, so this polls instead of asserting once.
		TestHost.await(() -> anyEnabled(game.piyoMs));
	}

	@Test
	void theGunLocksEnemiesAndAClickFiresThemInAChain() throws Exception {
		host = new TestHost();
		Game game = host.game;
		host.click(240, 240);
		// follow the enemies that can still be locked until two homings hold one
		TestHost.await(() -> {
			EnemyBMS target = lockable(game);
			if (target != null) game.mouseMove(null, target.x, target.y);
			return locked(game.gunBms) >= 2;
		});
		// Clicking at the gun's own position fires without pulling the aim away from the locked
		// enemies.
		host.click(game.gunBms.x, game.gunBms.y);
		TestHost.await(() -> game.score > 0);
		TestHost.await(() -> anyEnabled(game.hahenPms));
		// Two locked homings hitting in one volley should raise a visible TokutenSMS whose first
		// string is "x2".
		TestHost.await(() -> {
			for (MoveSprite sms : game.tokutenSms) {
				if (sms.isVisible() && ((TokutenSMS) sms).str[0].equals("x2")) return true;
			}
			return false;
		});
	}

	@Test
	void theBossTakesManyHits() throws Exception {
		host = new TestHost();
		Game game = host.game;
		// A click far off screen starts the stage with the gun away from every enemy, so nothing
		// is destroyed before the boss arrives.
		host.click(-500, -500);
		Boss boss = game.boss1;
		TestHost.await(() -> boss.isEnabled() && boss.y < Game.height);
		// The boss moves, so each poll re-aims at it until cntDefence has fallen more than 6 below
		// MAX_DEFENCE; the boss must still be enabled afterwards.
		TestHost.await(() -> {
			game.mouseMove(null, boss.x, boss.y);
			return boss.cntDefence < Boss.MAX_DEFENCE - 6;
		});
		assertTrue(boss.isEnabled());
	}

	@Test
	void pPausesAndResumesAndEWhilePausedReturnsToTheTitle() throws Exception {
		host = new TestHost();
		Game game = host.game;
		host.click(240, 240);
		// 'e' during play without a pause must leave the mode unchanged.
		host.key('e');
		assertEquals(Game.MODE_GAME, game.mode);
		host.key('p');
		assertTrue(game.pause);
		// A gun angle that stays the same over 100 ms shows the frame updates are frozen; a
		// changed angle after the second 'p' shows they resumed.
		double angle = game.gunBms.angle;
		TestHost.pause(100);
		assertEquals(angle, game.gunBms.angle);
		host.key('p');
		TestHost.pause(100);
		assertNotEquals(angle, game.gunBms.angle);
		host.key('p');
		host.key('e');
		assertEquals(Game.MODE_TITLE, game.mode);
	}

	@Test
	void theStageEndsInGameOverThenTheTitleWhenTheScoreIsShort() throws Exception {
		// With no "score" parameter, a score of 0 is expected to miss the threshold, so the name
		// field (component 0) stays hidden.
		host = new TestHost("wait", "1");
		Game game = host.game;
		host.click(-500, -500);
		TestHost.await(() -> game.mode == Game.MODE_ENDING);
		TestHost.await(() -> game.mode == Game.MODE_TITLE);
		assertEquals(0, game.score);
		assertTrue(!game.getComponent(0).isVisible());
	}

	@Test
	void theStageEndsInTheNameEntryWhenTheScoreReachesTheParameter() throws Exception {
		// A threshold of "0" is met by any score, so the name field appears while the mode is
		// still ENDING.
		host = new TestHost("wait", "1", "score", "0");
		Game game = host.game;
		host.click(-500, -500);
		TestHost.await(() -> game.getComponent(0).isVisible());
		assertEquals(Game.MODE_ENDING, game.mode);
	}

	@Test
	void theCopyrightLineAsksTheHostToShowTheSiteInTheTargetFrame() throws Exception {
		host = new TestHost("target", "main");
		host.click(240, Game.height - Game.mediumFm.getHeight() * 2);
		TestHost.await(() -> host.shownUrl != null);
		assertEquals("http://www.studio.example/", host.shownUrl.toString());
		assertEquals("main", host.shownTarget);
		assertEquals(Game.MODE_TITLE, host.game.mode);
	}

	/**
	 * Returns true at the first enabled sprite, and false for an empty array.
	 */
	static boolean anyEnabled(MoveSprite[] sprites) {
		for (MoveSprite ms : sprites) {
			if (ms.isEnabled()) return true;
		}
		return false;
	}

	/**
	 * Returns the first enabled EnemyBMS with a positive getLockToDefence whose position lies
	 * strictly inside 0..width by 0..height, or null when none qualifies.
	 */
	static EnemyBMS lockable(Game game) {
		for (int i = 0; i < game.msm.msCount; i++) {
			if (game.msm.ms[i] instanceof EnemyBMS) {
				EnemyBMS ene = (EnemyBMS) game.msm.ms[i];
				if (ene.isEnabled() && ene.getLockToDefence() > 0 && ene.x > 0 && ene.x < Game.width
						&& ene.y > 0 && ene.y < Game.height) return ene;
			}
		}
		return null;
	}

	/**
	 * Counts the gun's homings that report modeLockon.
	 */
	static int locked(GunBMS gun) {
		int n = 0;
		for (HomingMS homing : gun.homingMs) {
			if (homing.modeLockon()) n++;
		}
		return n;
	}
}
