/*
 * Stand-in for weightfast's content server (GetContent, GetGifs/DownloadFile), which can't be had
 * here. Plain JDK, no dependencies. From the repository root:
 *   java stubs/content-server/contentserver/ContentServer.java [PORT] [FOLDER]
 * (PORT 8089 = R.string.contentServer, 0 = any free port; FOLDER stubs/content-server). Listens on
 * 127.0.0.1 only and serves from FOLDER:
 *   GET /api/v1/mobile?app=&version=&lang=  {"status":200,"response":{"version":V, "tags":[...], ...}}
 *     V is the newest version in FOLDER/content.txt; each list holds the items of content.txt that
 *     are newer than the asked version.
 *   GET /api/v1/media/PATH                  the file FOLDER/media/PATH (404 when missing)
 * content.txt: one item a line, "VERSION LIST JSON" (LIST: tags, exercises, workouts, plans,
 * packages; JSON as AddContent's handles read it); "{media}" stands for this server's media URL.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContentServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                Paths.get(args.length > 1 ? args[1] : "stubs/content-server"));
        System.out.println("content server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts serving FOLDER on the loopback port (0: a free one); stop() it when done. */
    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/mobile", exchange -> content(exchange, folder));
        server.createContext("/api/v1/media/", exchange -> media(exchange, folder.resolve("media").normalize()));
        server.start();
        return server;
    }

    private static void content(HttpExchange exchange, Path folder) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        int asked;
        try {
            asked = Integer.parseInt(query.replaceAll("(^|.*&)version=([^&]*).*", "$2"));
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"status\":400}".getBytes(StandardCharsets.UTF_8), "application/json");
            return;
        }
        String media = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/api/v1/media";
        int version = 0;
        Map<String, StringBuilder> lists = new LinkedHashMap<>();
        List<String> lines = Files.readAllLines(folder.resolve("content.txt"), StandardCharsets.UTF_8);
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] item = line.trim().split("\\s+", 3);
            int itemVersion = Integer.parseInt(item[0]);
            version = Math.max(version, itemVersion);
            if (itemVersion <= asked) continue;
            StringBuilder list = lists.computeIfAbsent(item[1], k -> new StringBuilder());
            list.append(list.length() == 0 ? "" : ",").append(item[2].replace("{media}", media));
        }
        StringBuilder json = new StringBuilder("{\"status\":200,\"response\":{\"version\":").append(version);
        for (Map.Entry<String, StringBuilder> list : lists.entrySet()) {
            json.append(",\"").append(list.getKey()).append("\":[").append(list.getValue()).append(']');
        }
        json.append("}}");
        System.out.println("GET " + exchange.getRequestURI() + " -> version " + version + ", new: " + lists.keySet());
        send(exchange, 200, json.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void media(HttpExchange exchange, Path root) throws IOException {
        Path file = root.resolve(exchange.getRequestURI().getPath().substring("/api/v1/media/".length())).normalize();
        boolean found = file.startsWith(root) && Files.isRegularFile(file);
        System.out.println("GET " + exchange.getRequestURI() + (found ? "" : " -> 404"));
        if (found) {
            send(exchange, 200, Files.readAllBytes(file), Files.probeContentType(file));
        } else {
            send(exchange, 404, new byte[0], "text/plain");
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
