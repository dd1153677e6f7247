/*
 * Stand-in for the JavAcademy backend, which can't be had here: a small HTTP server with the two endpoints of
 * ApiService. It parses the posted JSON, refuses a bug report without title or description and a question without
 * question text, keeps each accepted one as a line of JSON in <data dir>/bugs.jsonl or questions.jsonl, and
 * answers {"success": ..., "message": ...}. Other paths get 404.
 *
 * Start: java -cp <gson jar> stubs/backend/com/ralrevel/javacademy/backend/BackendServer.java <port> [data dir]
 * (the README gives the whole command), then point the app at it with -Djavacademy.api.url=http://localhost:<port>/
 */
package com.ralrevel.javacademy.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public final class BackendServer {

    private BackendServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "backend-data");
        start(port, dataDir);
        System.out.println("JavAcademy backend stand-in on http://localhost:" + port + "/, keeping data in " + dataDir);
    }

    /** Starts the server on the port of this machine's loopback and returns it; stop it with stop(0). */
    public static HttpServer start(int port, Path dataDir) throws IOException {
        Files.createDirectories(dataDir);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, dataDir);
            } catch (RuntimeException e) {
                answer(exchange, 400, false, "Bad request: " + e.getMessage());
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Path dataDir) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean bugs = path.equals("/javacademy/bugs");
        if (!"POST".equals(exchange.getRequestMethod()) || !(bugs || path.equals("/javacademy/ask"))) {
            answer(exchange, 404, false, "Not found: " + path);
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        String missing = bugs
                ? missing(json, "title", "description")
                : missing(json, "question");
        if (missing != null) {
            answer(exchange, 200, false, "Missing " + missing);
            return;
        }
        Files.writeString(dataDir.resolve(bugs ? "bugs.jsonl" : "questions.jsonl"), json + "\n",
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        answer(exchange, 200, true, bugs
                ? "Bug report received: " + text(json, "title")
                : "Question received (" + text(json, "category") + ")");
    }

    /** The first of the keys whose text is absent or blank, or null when all are there. */
    private static String missing(JsonObject json, String... keys) {
        for (String key : keys) {
            if (text(json, key).isBlank()) {
                return key;
            }
        }
        return null;
    }

    private static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static void answer(HttpExchange exchange, int status, boolean success, String message)
            throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("success", success);
        json.addProperty("message", message);
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
