// Stand-in for the app's backend (api.example, api.service.example, translate-api.example): a small
// working replacement on the JDK's HTTP server, bound to 127.0.0.1; the app reaches it via -Dscanner.backend.url.
package com.example.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** The system property the app's OkHttpUtil reads: the placeholder hosts are rewritten to it. */
    public static final String URL_PROPERTY = "scanner.backend.url";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final File workDir;
    private final Store store;
    private final Functions functions;
    private HttpServer server;
    private ExecutorService pool;

    public BackendServer(File workDir) {
        this.workDir = workDir;
        workDir.mkdirs();
        this.store = new Store(workDir, Data.json("config.json"), Data.json("products.json"));
        this.functions = new Functions(new File(workDir, "files"), store);
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The SMS outbox: one line per code sent, "time phone purpose code". */
    public File outbox() {
        return store.outbox;
    }

    /** Feedback and rating screenshots are stored under here, one folder per device id. */
    public File feedbackDir() {
        return store.feedbackDir;
    }

    /** The only way an order becomes paid: a test's own call (there is no payment gateway). */
    public boolean markOrderPaid(String orderId) {
        return store.markPaid(orderId);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dir = new File(args.length > 1 ? args[1] : "target/backend");
        BackendServer s = new BackendServer(dir).start(port);
        System.out.println(s.baseUrl());
        System.out.println("run the app with -D" + URL_PROPERTY + "=" + s.baseUrl() + "   (SMS outbox: " + s.outbox().getAbsolutePath() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            JsonObject req;
            Map<String, Multipart.Part> files = Map.of();
            if (type != null && type.startsWith("multipart/")) {
                Map<String, Multipart.Part> parts = Multipart.parse(body, type);
                Multipart.Part r = parts.remove("request");
                req = r == null ? new JsonObject() : parse(new String(r.data, StandardCharsets.UTF_8));
                files = parts;
            } else {
                req = parse(new String(body, StandardCharsets.UTF_8));
            }
            String route = path.startsWith("/api/v1/") ? path.substring("/api/v1".length()) : path;
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(route(route, req, files, base)).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(Store.fail(500, String.valueOf(t))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject route(String route, JsonObject req, Map<String, Multipart.Part> files, String base) throws Exception {
        switch (route) {
            case "/login/phone/sms/send": return store.sendLoginCode(req);
            case "/login/phone/sms/verify": return store.verifyLoginCode(req);
            case "/login/phone/mobtech/secverify": return Store.fail(1010, "carrier one-tap login is not available");
            case "/login/wechat": return store.wechatLogin(req);
            case "/logout": return store.logout(req);
            case "/destroy/sms/send": return store.sendDestroyCode(req);
            case "/destroy/sms/verify": return store.verifyDestroyCode(req);
            case "/status/list": return store.statusList(req);
            case "/product/list": return store.productList();
            case "/product/order/create": return store.createOrder(req);
            case "/product/order/query": return store.queryOrder(req);
            case "/product/user/order/list": return store.orderList(req);
            case "/config/get": return store.config(req, base);
            case "/trail/query": return store.trialQuery(req);
            case "/api/commit": return functions.commit(req, files, base);
            case "/feedback/commit": return store.feedback(req, files, "feedback");
            case "/feedback/score/upload": return store.feedback(req, files, "rate");
            default: return Store.fail(404, "no such endpoint: " + route);
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        if (path.startsWith("/files/")) {
            File f = functions.output(path.substring("/files/".length()));
            if (f != null) bytes = Files.readAllBytes(f.toPath());
        } else if (path.startsWith("/data/")) {
            bytes = Data.bytes(path.substring("/data/".length()));
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            String type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpeg") || path.endsWith(".jpg") ? "image/jpeg"
                    : path.endsWith(".xlsx") ? "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" : "application/octet-stream";
            send(ex, 200, type, bytes);
        }
    }

    private static JsonObject parse(String s) {
        JsonElement e = s.isBlank() ? null : JsonParser.parseString(s);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The data files shipped beside the server (catalogue, config modules, sample pictures). */
    static final class Data {
        static byte[] bytes(String name) throws IOException {
            if (name.contains("..")) return null;
            try (InputStream in = BackendServer.class.getResourceAsStream("data/" + name)) {
                return in == null ? null : in.readAllBytes();
            }
        }

        static JsonObject json(String name) {
            try {
                return JsonParser.parseString(new String(bytes(name), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
