// Stand-in for the app's frame server (StickerPaths.BASE_URL, a placeholder host): a small static
// HTTP file server over a folder laid out as StickerPaths builds its URLs ("<n>_frame/<name>.zip",
// "<n>_frame/thumb_<name>.png", "sticker/sticker_<n>.zip", hot frames under the root_path of
// json/hot_frames.json). Tests and the launcher start it on 127.0.0.1 at the port of the
// app.base.url setting; the network checks (app.probe.address) connect to the same port.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public final class FileServer {
    public final File root;
    private final String basePath;
    private final HttpServer server;

    private FileServer(File root, String basePath, HttpServer server) {
        this.root = root;
        this.basePath = basePath;
        this.server = server;
    }

    /**
     * Serves root at the app.base.url setting (host 127.0.0.1, its port and path).
     */
    public static FileServer start(File root) throws IOException {
        URI base = URI.create(System.getProperty("app.base.url", "http://127.0.0.1:18093/"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        FileServer fileServer = new FileServer(root, base.getPath(), server);
        server.createContext("/", fileServer::handle);
        server.start();
        return fileServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = path.startsWith(basePath) ? new File(root, path.substring(basePath.length())) : null;
        boolean found = file != null && file.isFile()
                && file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator);
        if (!found) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        String name = file.getName();
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png"
                : name.endsWith(".zip") ? "application/zip" : "application/octet-stream");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(200, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
