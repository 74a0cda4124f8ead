// Stand-in for LOCK ON's web server, which is not part of this program: it serves the
// applet's files (the JNLP, lockon.jar, polygon.txt, resource/*.gif) from its root folders
// and answers the score CGI, cgi/addScoreLO.cgi, keeping the scores in memory.
// Usage: java -cp target/lockon.jar ScoreServer [port [root ...]]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ScoreServer {
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		start(port, args.length > 1 ? Arrays.copyOfRange(args, 1, args.length)
				: new String[] {"src/main/webapp", "target"});
	}

	// port 0: any free one
	public static HttpServer start(int port, String... roots) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		// each stage's best score of each name
		Map<String, Map<String, Integer>> best = new HashMap<>();
		server.createContext("/", ex -> serve(ex, roots));
		server.createContext("/cgi/addScoreLO.cgi", ex -> addScore(ex, best));
		server.start();
		return server;
	}

	// GET and HEAD of a file from the first root that holds it
	private static void serve(HttpExchange ex, String[] roots) throws IOException {
		for (String root : roots) {
			File f = new File(root, ex.getRequestURI().getPath());
			if (f.isFile()) {
				ex.getResponseHeaders().set("Content-Length", String.valueOf(f.length()));
				ex.getResponseHeaders().set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME
						.format(Instant.ofEpochMilli(f.lastModified()).atOffset(ZoneOffset.UTC)));
				if (ex.getRequestMethod().equals("HEAD")) {
					ex.sendResponseHeaders(200, -1);
				} else {
					ex.sendResponseHeaders(200, f.length());
					Files.copy(f.toPath(), ex.getResponseBody());
				}
				ex.close();
				return;
			}
		}
		ex.sendResponseHeaders(404, -1);
		ex.close();
	}

	// ?mode=...&score=S&no=STAGE&lang=L&name=NAME; answers the rank, or 0 when not the name's best
	private static void addScore(HttpExchange ex, Map<String, Map<String, Integer>> best) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : ex.getRequestURI().getRawQuery().split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
		}
		int score = Integer.parseInt(query.get("score"));
		int rank = 0;
		synchronized (best) {
			Map<String, Integer> stage = best.computeIfAbsent(query.get("no"), no -> new HashMap<>());
			Integer old = stage.get(query.get("name"));
			if (old == null || score > old) {
				stage.put(query.get("name"), score);
				rank = 1;
				for (int other : stage.values()) {
					if (other > score) rank++;
				}
			}
		}
		byte[] body = (rank + "\n").getBytes();
		ex.sendResponseHeaders(200, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}
}
