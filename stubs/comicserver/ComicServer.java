package comicserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Replacement for the comic backend (https://api.comics.example/): a small working server on a free
 * localhost port, seeded from stubs/comic-server.json and keeping its state in memory. Every answer
 * has the app's envelope {code, msg, data}. The app is pointed at it with the system property
 * comic.baseUrl (see BaseApplication).
 */
public final class ComicServer {
    private final HttpServer server;
    private final Gson gson = new Gson();
    /** the server's state: the seed data, changed by the requests */
    private final JsonObject state;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private final Map<String, Served> files = new HashMap<>();

    /** one request: its path, its form fields and the user's token header ("" for none) */
    public static final class Request {
        public final String path;
        public final Map<String, String> fields;
        public final String token;

        Request(String path, Map<String, String> fields, String token) {
            this.path = path;
            this.fields = fields;
            this.token = token == null ? "" : token;
        }
    }

    /** an answer other than success */
    public static final class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public ComicServer(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        route("about/config_v3", request -> state.get("config"));
        HomeRoutes.register(this);
        ComicRoutes.register(this);
        LoginRoutes.register(this);
        PayRoutes.register(this);
        PrivacyRoutes.register(this);
        CommentRoutes.register(this);
        SearchRoutes.register(this);
        AccountRoutes.register(this);
        WelfareRoutes.register(this);
        ShelfRoutes.register(this);
        VideoRoutes.register(this);
        AdRoutes.register(this);
        MineRoutes.register(this);
        ServiceRoutes.register(this);
        BlindBoxRoutes.register(this);
        PartnerRoutes.register(this);
    }

    /** serves path with the handler; its answer becomes the envelope's data */
    public void route(String path, Function<Request, Object> handler) {
        routes.put(path, handler);
    }

    /** a file under a path prefix: its type, and its bytes for the whole path (null: not found) */
    private record Served(String type, Function<String, byte[]> content) {
    }

    /** serves the files under prefix, of the type, with the bytes that content gives for each path */
    public void file(String prefix, String type, Function<String, byte[]> content) {
        files.put(prefix, new Served(type, content));
    }

    /** starts a server seeded from stubs/comic-server.json */
    public static ComicServer start() throws IOException {
        ComicServer comicServer = new ComicServer(Path.of("stubs", "comic-server.json"));
        comicServer.server.start();
        return comicServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public JsonObject state() {
        return state;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        for (Map.Entry<String, Served> file : files.entrySet()) {
            if (path.startsWith(file.getKey())) {
                byte[] bytes = file.getValue().content.apply(path);
                send(exchange, bytes == null ? 404 : 200, file.getValue().type, bytes == null ? new byte[0] : bytes);
                return;
            }
        }
        Map<String, String> fields = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), fields);
        try (InputStream body = exchange.getRequestBody()) {
            parseForm(new String(body.readAllBytes(), StandardCharsets.UTF_8), fields);
        }
        JsonObject answer = new JsonObject();
        Function<Request, Object> route = routes.get(path);
        int status = 200;
        if (route == null) {
            status = 404;
            answer.addProperty("code", 404);
            answer.addProperty("msg", "no such endpoint: " + path);
        } else {
            try {
                Object data;
                synchronized (state) {
                    data = route.apply(new Request(path, fields, exchange.getRequestHeaders().getFirst("token")));
                }
                answer.addProperty("code", 200);
                answer.addProperty("msg", "success");
                answer.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
            } catch (Failure failure) {
                answer.addProperty("code", failure.code);
                answer.addProperty("msg", failure.getMessage());
            }
        }
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The app's encoding of answers that it reads with StringCodec.decode: Base64 of the text, with
     * 66 noise characters put where decode takes them out (every step-th place from 0), Base64 again.
     */
    public static String encode(String text) {
        Base64.Encoder base64 = Base64.getEncoder();
        String plain = base64.encodeToString(text.getBytes(StandardCharsets.UTF_8));
        int step = Math.max(1, (plain.length() + 65) / 66);
        StringBuilder noisy = new StringBuilder();
        for (int p = 0, next = 0; next < plain.length() || noisy.length() <= 65 * step; p++) {
            noisy.append(p % step == 0 && p / step < 66 ? 'x' : plain.charAt(next++));
        }
        return base64.encodeToString(noisy.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
