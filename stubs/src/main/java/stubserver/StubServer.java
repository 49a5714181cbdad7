package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * keeps the members and what the app sends in memory, seeded from the files of stubs/data, and
 * answers from that store. The app reaches it through its own environment setting
 * (SettingsPreferences.baseUrl), so its paths are the app's: the proxy at /, the mobile API under
 * /mobileapi and the .NET API under /netapi. Each part of the app keeps its endpoints in one
 * handler class, stubserver.<Part>Handler, loaded for each of PARTS.
 */
public final class StubServer {
    /** The parts whose handler class (stubserver.<Part>Handler) is loaded when it is there. */
    private static final List<String> PARTS = List.of(
            "Start", "SignIn", "Goals", "Home", "Programs", "Challenges", "Compose", "Messaging", "Health");

    /** One endpoint: a method and a path pattern (regex, matched against the path without query). */
    public interface Route {
        void handle(Call call) throws IOException;
    }

    /** A part's endpoints. */
    public interface Handler {
        void register(StubServer server);
    }

    /** What the app sent on one call. */
    public static final class Received {
        public final String method, path, query, body;
        public final Map<String, String> headers;

        Received(String method, String path, String query, String body, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query);
        }
    }

    /** One request being answered. */
    public final class Call {
        public final Received request;
        public final Matcher match;
        private final HttpExchange exchange;
        private boolean answered;
        private boolean passed;

        Call(Received request, Matcher match, HttpExchange exchange) {
            this.request = request;
            this.match = match;
            this.exchange = exchange;
        }

        public StubServer server() {
            return StubServer.this;
        }

        public String header(String name) {
            return request.headers.get(name.toLowerCase());
        }

        /** Query parameters and those of a form-encoded or multipart body. */
        public Map<String, String> params() {
            Map<String, String> params = new LinkedHashMap<>();
            decode(request.query, params);
            String type = header("content-type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                decode(request.body, params);
            } else if (type != null && type.startsWith("multipart/form-data") && request.body != null) {
                // each part: headers naming the field (Content-Disposition: form-data; name="x"), a blank line, the value
                Matcher part = Pattern.compile("name=\"([^\"]*)\"[^\r\n]*\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--",
                        Pattern.DOTALL).matcher(request.body);
                while (part.find()) {
                    params.put(part.group(1), part.group(2));
                }
            }
            return params;
        }

        public JsonObject json() {
            return request.body == null || request.body.isBlank() ? new JsonObject()
                    : JsonParser.parseString(request.body).getAsJsonObject();
        }

        /** The member the bearer token belongs to, or null. */
        public JsonObject member() {
            String auth = header("authorization");
            return auth == null ? null : store.memberByToken(auth.replaceFirst("(?i)^bearer\\s+", "").trim());
        }

        /** Leaves the call to the next route whose pattern matches (one that holds what this one lacks). */
        public void pass() {
            passed = true;
        }

        public void send(int code, String body) throws IOException {
            send(code, body.startsWith("{") || body.startsWith("[") ? "application/json" : "text/plain", body.getBytes(StandardCharsets.UTF_8));
        }

        /** Answers with bytes of the type given (an image the app fetches). */
        public void send(int code, String type, byte[] bytes) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            answered = true;
        }

        public void redirect(String location) throws IOException { exchange.getResponseHeaders().set("Location", location); send(302, ""); }

        public void json(int code, Object body) throws IOException {
            send(code, Store.GSON.toJson(body));
        }
    }

    private final Map<String, Map<Pattern, Route>> routes = new LinkedHashMap<>();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;
    public final Store store;

    private StubServer(Store store, int port) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
        http.setExecutor(Executors.newFixedThreadPool(4));
        for (String part : PARTS) {
            Class<?> handler;
            try {
                handler = Class.forName("stubserver." + part + "Handler");
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                ((Handler) handler.getDeclaredConstructor().newInstance()).register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts a server on a free port of 127.0.0.1, seeded from the data folder. */
    public static StubServer start() throws IOException {
        String data = System.getProperty("stubs.data", "stubs/data");
        StubServer server = new StubServer(Store.load(Paths.get(data)), 0);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address to save as the app's environment (SettingsPreferences.baseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void on(String method, String pathRegex, Route route) {
        routes.computeIfAbsent(method, k -> new LinkedHashMap<>()).put(Pattern.compile(pathRegex), route);
    }

    /** Everything the app sent, oldest first. */
    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
        Received request = new Received(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(), body, headers);
        received.add(request);
        try {
            for (Map.Entry<Pattern, Route> e : routes.getOrDefault(request.method, Map.of()).entrySet()) {
                Matcher m = e.getKey().matcher(request.path);
                if (m.matches()) {
                    Call call = new Call(request, m, exchange);
                    e.getValue().handle(call);
                    if (call.passed && !call.answered) {
                        continue;
                    }
                    if (!call.answered) {
                        call.send(204, "");
                    }
                    return;
                }
            }
            new Call(request, null, exchange).send(404, "{\"message\":\"No such endpoint: " + request + "\"}");
        } catch (RuntimeException e) {
            new Call(request, null, exchange).send(500, "{\"message\":\"" + e + "\"}");
        } finally {
            exchange.close();
        }
    }

    static void decode(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Runs the server alone, for trying the app by hand: prints its address and waits. */
    public static void main(String[] args) throws Exception {
        StubServer server = start();
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }
}
