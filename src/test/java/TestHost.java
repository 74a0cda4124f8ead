/*
 * Acts as both the applet stub and the applet context, so Game runs without a browser. The
 * constructor starts a ScoreServer on a free port that serves src/main/webapp. It merges the
 * parameters and places the game in a 480x480 Frame. It then calls init and start and blocks until
 * the title mode. getCodeBase points at that server, so images and the score CGI go there. click
 * and key feed input through the game's AWT 1.0 handlers, with pauses so the frame loop sees it.
 * close stops the game, then the frame, then the server.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.BooleanSupplier;

// The host's part for the tests: a Frame holding the Game, the parameters and the stand-in
// server's code base, and a context that loads images, keeps the status line and records
// showDocument. The game's own classes do the rest.
class TestHost implements AppletStub, AppletContext {
	/**
	 * The server's bound port is the one getCodeBase builds its URL from.
	 */
	final HttpServer server;
	final Game game = new Game();
	final Frame frame = new Frame("LOCK ON");
	final Map<String, String> params = new HashMap<>();
	/**
	 * Holds the last text passed to showStatus; it is null until the first call.
	 */
	String status;
	/**
	 * shownUrl and shownTarget are set only by showDocument.
	 */
	URL shownUrl;
	String shownTarget;

	// params: name, value, ...; "wait" is 5 unless given
	TestHost(String... nameValues) throws Exception {
		// Port 0 lets the system choose a free port, so consecutive hosts don't collide.
		server = ScoreServer.start(0, "src/main/webapp");
		params.put("wait", "5");
		// Pairs are read two at a time, and a later "wait" replaces the default. An odd count
		// makes the last name read past the array and throw.
		for (int i = 0; i < nameValues.length; i += 2) params.put(nameValues[i], nameValues[i + 1]);
		// The stub is set before init, so getParameter, getCodeBase and getAppletContext already
		// work inside init.
		game.setStub(this);
		// With a null layout, the 480x480 bounds set below stay as given.
		frame.setLayout(null);
		frame.add(game);
		game.setBounds(0, 0, 480, 480);
		frame.setSize(480, 480);
		frame.setVisible(true);
		game.init();
		game.start();
		// Construction returns only once the game has reached the title, or fails after the await
		// timeout.
		await(() -> game.mode == Game.MODE_TITLE);
	}

	void close() {
		game.stop();
		frame.dispose();
		server.stop(0);
	}

	/**
	 * Polls every 2 ms and fails with "timed out" once 60 seconds have passed.
	 */
	static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			pause(2);
		}
	}

	static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Rethrows the interruption as unchecked, so callers need no throws clause.
			throw new RuntimeException(e);
		}
	}

	// a press held for a few frames, as the game polls it each frame
	void click(int x, int y) {
		// The move comes first, so the press lands at (x, y).
		game.mouseMove(null, x, y);
		game.mouseDown(null, x, y);
		pause(50);
		game.mouseUp(null, x, y);
		pause(50);
	}

	void key(char key) {
		// Builds AWT 1.0 KEY_PRESS and KEY_RELEASE events that carry the character as their key,
		// 50 ms apart.
		game.keyDown(new Event(game, 0, Event.KEY_PRESS, 0, 0, key, 0), key);
		pause(50);
		game.keyUp(new Event(game, 0, Event.KEY_RELEASE, 0, 0, key, 0), key);
		pause(50);
	}

	// AppletStub
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return getCodeBase(); }
	public URL getCodeBase() {
		try {
			// The URL is rebuilt from the bound port on each call.
			return new URL("http://localhost:" + server.getAddress().getPort() + "/");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public String getParameter(String name) { return params.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) {}

	// AppletContext
	public AudioClip getAudioClip(URL url) { return null; }
	/**
	 * Toolkit.createImage returns at once and loads from the server in the background.
	 */
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().createImage(url); }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(game)); }
	/**
	 * The one-argument form records "_self" as its target.
	 */
	public void showDocument(URL url) { showDocument(url, "_self"); }
	public void showDocument(URL url, String target) { shownUrl = url; shownTarget = target; }
	public void showStatus(String status) { this.status = status; }
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
