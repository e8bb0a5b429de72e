// Part of an in-memory stand-in for the Valtero app's REST backend, for tests only.
package stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * In-memory replacement of the app's REST backend (the endpoints of ApiInterface under /api/, plus
 * uploaded files under /media/). Each instance starts empty apart from the catalogue read from
 * stubs/server/catalogue.json (or the classpath resource catalogue.json).
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService executor;
    private final Backend backend;

    /** Every request served, as "METHOD /path status", so a test can see what the app sent. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private StubServer(HttpServer http, ExecutorService executor, Backend backend) {
        this.http = http;
        this.executor = executor;
        this.backend = backend;
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot bind 127.0.0.1:" + port, e);
        }
        String origin = "http://127.0.0.1:" + http.getAddress().getPort();
        Backend backend;
        try {
            backend = new Backend(Catalogue.load(origin + "/media/"), origin);
        } catch (RuntimeException e) {
            http.stop(0);
            throw e;
        }
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, executor, backend);
        http.createContext("/", server::serve);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;/api/", the Retrofit base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Runs on the port given as the first argument (default 8080) until the process is killed. */
    public static void main(String[] a) throws InterruptedException {
        StubServer server = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
        System.out.println("Stub backend at " + server.baseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) {
        try {
            Backend.Reply reply;
            try {
                Backend.Request request = new Backend.Request(ex.getRequestMethod().toUpperCase(),
                        ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()),
                        ex.getRequestHeaders().getFirst("Authorization"), ex.getRequestHeaders().getFirst("Content-Type"),
                        ex.getRequestBody().readAllBytes());
                reply = backend.handle(request);
            } catch (Backend.ApiError e) {
                reply = Backend.Reply.json(e.status, e.body);
            } catch (RuntimeException e) {
                JsonObject body = Json.obj("detail", "Stub server error: " + e);
                reply = Backend.Reply.json(500, body);
            }
            requests.add(ex.getRequestMethod().toUpperCase() + " " + ex.getRequestURI().getPath() + " " + reply.status());
            if (reply.body() == null) {
                ex.sendResponseHeaders(reply.status(), -1);
            } else {
                ex.getResponseHeaders().set("Content-Type", reply.contentType());
                ex.sendResponseHeaders(reply.status(), reply.body().length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.body());
                }
            }
        } catch (IOException e) {
            // The client went away; nothing to answer.
        } finally {
            ex.close();
        }
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                q.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            } catch (IllegalArgumentException e) {
                throw Backend.ApiError.detail(400, "Malformed query string.");
            }
        }
        return q;
    }
}
