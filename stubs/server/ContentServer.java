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
    private static final int DEFAULT_PORT = 8765;
    private static HttpServer running;

    private ContentServer() {}

    /**
     * Starts the server on 127.0.0.1 at the default port over stubs/content of the working
     * directory, once per process; later calls keep the running one.
     */
    public static synchronized void start() throws IOException {
        if (running != null) {
            return;
        }
        File root = new File("stubs/content");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), DEFAULT_PORT), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            boolean found = file.isFile();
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
}
