// Stand-in for LOCK ON's web server, which is not part of this program: it serves the
// applet's files (the JNLP, lockon.jar, polygon.txt, resource/*.gif) from its root folders
// for javaws and the applet.
// Usage: java -cp target/lockon.jar ScoreServer [port [root ...]]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

public class ScoreServer {
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		start(port, args.length > 1 ? Arrays.copyOfRange(args, 1, args.length)
				: new String[] {"src/main/webapp", "target"});
	}

	// port 0: any free one
	public static HttpServer start(int port, String... roots) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", ex -> serve(ex, roots));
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
}
