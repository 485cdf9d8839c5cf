/*
 * Stand-in for the sports centre's backend (http://app.sportsapp.example/ and the photo upload
 * hosts), which can't be had here: a small working server on the JDK's com.sun.net.httpserver and
 * Gson, started in-process on 127.0.0.1 and a free port by the tests and the start. Every answer is
 * the app's envelope {"header":{"retStatus","retMessage"},"body":{..}}, retStatus "0" only on
 * success. State lives in memory (State); what an operator would have entered comes from seed.json.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    /** One path's work: the request in, the answer's body out, or a Refusal. */
    public interface Endpoint {
        JsonElement answer(Request request, State state);
    }

    /** A request: its JSON body (empty for a multipart one) and its raw bytes. */
    public static class Request {
        public final JsonObject json;
        public final byte[] raw;
        public final String contentType;

        Request(JsonObject json, byte[] raw, String contentType) {
            this.json = json;
            this.raw = raw;
            this.contentType = contentType;
        }

        public String get(String key) {
            JsonElement value = json.get(key);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /** Refuses a request: the envelope carries retStatus "1" and this message. */
    public static class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    private final HttpServer http;
    private final State state;
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        state = new State(url());
        UserEndpoints.register(this);
        HomeEndpoints.register(this);
        OrderEndpoints.register(this);
        VenueEndpoints.register(this);
        TrainEndpoints.register(this);
        ParkingEndpoints.register(this);
        TicketSaleEndpoints.register(this);
        MineEndpoints.register(this);
        CardEndpoints.register(this);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public State state() {
        return state;
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] raw = readAll(exchange.getRequestBody());
        byte[] file = state.file(path);
        if (file != null) {
            send(exchange, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : path.endsWith(".html") ? "text/html;charset=utf-8" : "image/png", file);
            return;
        }
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject json = new JsonObject();
        if (contentType == null || !contentType.startsWith("multipart/")) {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                json = new JsonParser().parse(text).getAsJsonObject();
            }
        }
        JsonObject header = new JsonObject();
        JsonObject envelope = new JsonObject();
        synchronized (state) {
            try {
                JsonElement body = endpoint.answer(new Request(json, raw, contentType), state);
                header.addProperty("retStatus", "0");
                header.addProperty("retMessage", "成功");
                envelope.add("header", header);
                envelope.add("body", body == null ? new JsonObject() : body);
            } catch (Refusal refusal) {
                header.addProperty("retStatus", "1");
                header.addProperty("retMessage", refusal.getMessage());
                envelope.add("header", header);
            }
        }
        send(exchange, 200, "application/json;charset=utf-8", new Gson().toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
