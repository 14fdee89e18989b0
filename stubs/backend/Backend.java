/*
 * Stand-in for the platform's REST server, which can't be had here. Not the real server: it answers each
 * request with the file named by the request's path under a data folder, and nothing else.
 *
 *   java stubs/backend/Backend.java <port> <data folder>
 *
 * GET /api/V1.0.0/user/x?a=1 answers <data>/api/V1.0.0/user/x@a=1.json when that file exists, else
 * <data>/api/V1.0.0/user/x.json, else 404. Each request is printed as one line: method, path, query, body.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class Backend {

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("backend stand-in on port " + server.getAddress().getPort() + ", data " + args[1]);
    }

    /** Starts the server on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, Path data) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path data) {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getRawPath();
            String query = uri.getRawQuery();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(exchange.getRequestMethod() + " " + path + " " + (query == null ? "" : query) + " " + body);
            System.out.flush();
            Path file = null;
            if (query != null) {
                file = data.resolve("." + path + "@" + query + ".json").normalize();
            }
            if (file == null || !Files.isRegularFile(file)) {
                file = data.resolve("." + path + ".json").normalize();
            }
            byte[] out = file.startsWith(data.normalize()) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
            if (out != null) {
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }
}
