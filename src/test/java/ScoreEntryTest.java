/*
 * Covers the name entry that follows a finished stage. Setup plays a stage with a score threshold
 * of 0 and the gun off screen until the name field shows. Each test fills the field and fires an
 * ActionEvent on OK or Cancel, then reads Ending's private message fields by reflection. Every
 * TestHost starts its own ScoreServer, and each start call creates a new empty best map, so every
 * test begins with an empty ranking and "Taro" can take 1st place.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.awt.Button;
import java.awt.EventQueue;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.net.URL;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The name entry after a finished stage: Ending.action and ScoreList against the stand-in's CGI.
class ScoreEntryTest {
	TestHost host;
	Game game;
	TextField name;
	Button ok;
	Button cancel;

	// plays the stage through with the gun away from the enemies; score 0 reaches the entry
	@BeforeEach
	void toTheNameEntry() throws Exception {
		host = new TestHost("wait", "1", "score", "0");
		game = host.game;
		// The entry's components are expected at indices 0, 1 and 2, as name field, OK and Cancel.
		name = (TextField) game.getComponent(0);
		ok = (Button) game.getComponent(1);
		cancel = (Button) game.getComponent(2);
		host.click(-500, -500);
		TestHost.await(() -> name.isVisible());
	}

	@AfterEach
	void close() {
		host.close();
	}

	/**
	 * invokeAndWait runs the handler on the AWT event thread and blocks until it has finished, so
	 * the tests can assert straight after press, including the result of the send.
	 */
	void press(Button button, String text) throws Exception {
		name.setText(text);
		EventQueue.invokeAndWait(() -> button.dispatchEvent(
				new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel())));
	}

	/**
	 * Reads the named private String field of game.ending by reflection; an unknown name throws
	 * NoSuchFieldException.
	 */
	String message(String field) throws Exception {
		Field f = Ending.class.getDeclaredField(field);
		f.setAccessible(true);
		return (String) f.get(game.ending);
	}

	@Test
	void aGoodNameWinsAPrizeAndAClickReturnsToTheTitle() throws Exception {
		press(ok, "Taro");
		// The ranking is empty, so the server answers rank 1.
		assertEquals("You are the   1st prize!", message("strLank"));
		// After a send, all three controls stay disabled until the click that returns to the
		// title.
		assertFalse(name.isEnabled() || ok.isEnabled() || cancel.isEnabled());
		host.click(100, 100);
		TestHost.pause(50);
		assertEquals(Game.MODE_TITLE, game.mode);
		assertFalse(name.isVisible());
	}

	@Test
	void theSameNameWithoutABetterScoreIsNotItsBest() throws Exception {
		// Seeds a best score of 100 for Hanako directly through the CGI. The game's score of 0 is
		// not higher, so the server answers 0, which the game must show as not the player's best.
		new URL(game.getCodeBase(), "cgi/addScoreLO.cgi?mode=jani0328&score=100&no=1&lang=&name=Hanako")
				.openStream().close();
		press(ok, "Hanako");
		assertEquals("Sorry, It isn't your best score.", message("strLank"));
	}

	@Test
	void aBadNameGetsItsMessageAndIsNotSent() throws Exception {
		// A blank name, 13 characters (over the limit of 12) and a '!' are each rejected before
		// anything is sent. The controls stay enabled and the status line keeps its single blank.
		press(ok, " ");
		assertEquals("Please input your name.", message("strNameIn"));
		press(ok, "abcdefghijklm");
		assertEquals("Make it less than 12 characters.", message("strNameIn"));
		press(ok, "a!b");
		assertEquals("The characters which you can input are", message("strLank"));
		assertEquals("a-z or A-Z or 0-9 or blank or hyphen.", message("strNameIn"));
		assertTrue(ok.isEnabled() && cancel.isEnabled());
		assertEquals(" ", host.status);
		// The escaped name passes the character check that rejected "a!b" and is ranked 1st.
		press(ok, "\u592a\u90ce");
		assertEquals("You are the   1st prize!", message("strLank"));
	}

	@Test
	void aFailedSendShowsTheErrorAndOkWorksAgain() throws Exception {
		// The port is kept so that a new server can bind the same one later; the game's code base
		// URL then reaches it again.
		int port = host.server.getAddress().getPort();
		host.server.stop(0);
		press(ok, "Taro");
		assertEquals("Data transmitting error", message("strLank"));
		assertTrue(ok.isEnabled() && cancel.isEnabled());
		// The restarted server has its own empty table, so Taro ranks 1st once more.
		HttpServer again = ScoreServer.start(port, "src/main/webapp");
		try {
			press(ok, "Taro");
			assertEquals("You are the   1st prize!", message("strLank"));
		} finally {
			// host.close stops only the first server, so the restarted one is stopped here.
			again.stop(0);
		}
	}

	@Test
	void cancelReturnsToTheTitle() throws Exception {
		press(cancel, "Taro");
		assertEquals(Game.MODE_TITLE, game.mode);
		assertFalse(name.isVisible());
	}
}
