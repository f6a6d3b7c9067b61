/*
 * Stand-in for the app's content server: a plain HTTP file server (JDK com.sun.net.httpserver) on this
 * machine that serves the app's JSON (settings plus the Skin, Addons, Maps and More lists) and the files
 * its entries point to, from the folder stubs/content. Started by the tests and by the start command.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ContentServer {
    /** The port the app's content address (network.DownloadRequest.URL) names. */
    public static final int DEFAULT_PORT = 8765;
    private static HttpServer running;

    private ContentServer() {}

    /** Starts the server on 127.0.0.1:port over root, once per process; later calls keep the running one. */
    public static synchronized void start(int port, File root) throws IOException {
        if (running != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            boolean found = file.isFile() && file.getPath().startsWith(root.getCanonicalPath());
            byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes();
            exchange.getResponseHeaders().set("Content-Type", found && file.getName().endsWith(".json")
                    ? "application/json; charset=utf-8" : "application/octet-stream");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        running = server;
    }

    /** Starts the server on the default port over stubs/content of the working directory. */
    public static void start() throws IOException {
        start(DEFAULT_PORT, new File("stubs/content"));
    }

    public static synchronized void stop() {
        if (running != null) {
            running.stop(0);
            running = null;
        }
    }
}
