package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the app's server, for the start command: it answers each request path with the
 * JSON file for that path (folder/path.json, or folder/path itself) from the folder named when it
 * starts, 404 where there is none, and logs each request with what was posted. It listens on
 * 127.0.0.1 only.
 *
 *   java -cp target/classes standin.server.StandInServer FOLDER [PORT]
 */
public final class StandInServer {
    private final File folder;

    private StandInServer(File folder) {
        this.folder = folder;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StandInServer FOLDER [PORT]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new StandInServer(new File(args[0]))::answer);
        server.start();
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/ answering from " + args[0]);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String posted = read(exchange.getRequestBody());
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI()
                + (posted.isEmpty() ? "" : " posted: " + posted));
        File file = find(path);
        byte[] body = file == null ? "{}".getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(file == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private File find(String path) throws IOException {
        String rel = path.replaceAll("^/+|/+$", "");
        for (File candidate : new File[]{new File(folder, rel + ".json"), new File(folder, rel)}) {
            // Only files inside the folder are served.
            if (candidate.isFile() && candidate.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                return candidate;
            }
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
