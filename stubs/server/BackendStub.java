// Stands in for the app's backend, the server behind net/api/Api.BASE_URL, which is not part of
// this repository: a small HTTP server on loopback that answers every path of net/api/ApiService
// in the {"code","message","data"} envelope of net.BaseResponse, from in-memory state loaded from
// the classpath resource /server/seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in: start(port) serves on http://127.0.0.1:PORT/ until stop(). Routes are
 * registered by {@link Routes}; this class holds the server, the state and the helpers they use
 * (envelope, form fields, paging, auth, dates and money).
 */
public class BackendStub {

    /** Envelope code of a successful reply (net.observer.BaseObserver checks for 200). */
    public static final int SUCCESS = 200;
    /** Envelope code for a missing or invalid field, or a wrong verification code or password. */
    public static final int BAD_REQUEST = 400;
    /**
     * Envelope code for a call that needs a member and came without a valid bearer token; the
     * app's ExceptionHandler.RE_LOGIN sends the user back to the login screen on it.
     */
    public static final int RELOGIN_CODE = 401;
    /** Envelope code for an id (article, record, member, task) that the state does not hold. */
    public static final int NOT_FOUND = 404;
    /** Envelope code for an act the state refuses: signed in already, balance too low, etc. */
    public static final int CONFLICT = 409;

    /** Length of the verification codes that bus/send and bus/send-bind make. */
    public static final int SMS_CODE_LENGTH = 4;

    /** The seed data, as the classpath resource beside this class. */
    public static final String SEED_RESOURCE = "/server/seed.json";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Answers one request: returns the reply's data (or null); fails by throwing {@link Fail}. */
    interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final String method;
        final boolean member;
        final Handler handler;

        Route(String method, boolean member, Handler handler) {
            this.method = method;
            this.member = member;
            this.handler = handler;
        }
    }

    /** A refused request: its envelope code and message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request as a handler sees it: the form and query fields, and the member it is for. */
    final class Req {
        final Map<String, String> fields;
        /** The logged-in account, or null on a public call made without a valid token. */
        JsonObject account;
        String token;
        /** The envelope's message; handlers change it for acts. */
        String message = "success";

        Req(Map<String, String> fields) {
            this.fields = fields;
        }

        /** A field that must be present and not blank. */
        String str(String name) {
            String v = fields.get(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(BAD_REQUEST, "缺少参数 " + name);
            }
            return v.trim();
        }

        String opt(String name, String def) {
            String v = fields.get(name);
            return v == null || v.trim().isEmpty() ? def : v.trim();
        }

        /** A field that must be present and an integer. */
        int num(String name) {
            String v = str(name);
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail(BAD_REQUEST, "参数 " + name + " 不是数字");
            }
        }

        int optNum(String name, int def) {
            return fields.get(name) == null || fields.get(name).trim().isEmpty() ? def : num(name);
        }

        /** The page of a paged list: fields page (from 1) and per_page (default 10). */
        JsonArray page(List<? extends JsonElement> items) {
            return pageOf(items, Math.max(1, optNum("page", 1)), Math.max(1, optNum("per_page", 10)));
        }

        /** The logged-in account; only called on member routes, where it is set. */
        JsonObject me() {
            return account;
        }
    }

    private final Object lock = new Object();
    private final Map<String, Route> routes = new HashMap<>();
    /** Bearer token → memberId. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Mobile number → the last verification code sent to it. */
    private final Map<String, String> smsCodes = new HashMap<>();
    final JsonObject state;
    private HttpServer server;
    private ExecutorService executor;

    private BackendStub() {
        try (InputStream in = BackendStub.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException("seed not on the classpath: " + SEED_RESOURCE);
            }
            state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Routes.register(this);
    }

    /** Starts a stand-in with fresh seed state on 127.0.0.1 at the port (0 picks a free one). */
    public static BackendStub start(int port) throws IOException {
        BackendStub stub = new BackendStub();
        stub.server = HttpServer.create(
                new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        stub.server.createContext("/", stub::serve);
        stub.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        stub.server.setExecutor(stub.executor);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app, with a trailing slash: http://127.0.0.1:PORT/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Runs the stand-in on the port given (default 8080) until the process is ended. */
    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("BackendStub listening on " + stub.baseUrl());
    }

    // ---------------------------------------------------------------- routing

    void route(String method, String path, boolean member, Handler handler) {
        routes.put(path, new Route(method, member, handler));
    }

    void post(String path, Handler handler) {
        route("POST", path, false, handler);
    }

    /** A POST route that needs a logged-in member. */
    void member(String path, Handler handler) {
        route("POST", path, true, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // Paths are relative to the base URL; decoding and trimming also matches the one path
            // that ApiService declares with a trailing space.
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").trim();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, envelope(NOT_FOUND, "no such path: " + path, null));
                return;
            }
            if (!route.method.equalsIgnoreCase(ex.getRequestMethod())) {
                send(ex, 405, envelope(BAD_REQUEST, "method not allowed: " + ex.getRequestMethod(), null));
                return;
            }
            Map<String, String> fields = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), fields);
            byte[] body = ex.getRequestBody().readAllBytes();
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            JsonObject reply;
            synchronized (lock) {
                Req req = new Req(fields);
                if (auth != null && auth.startsWith("Bearer ")) {
                    req.token = auth.substring("Bearer ".length()).trim();
                    String memberId = tokens.get(req.token);
                    req.account = memberId == null ? null : account(memberId);
                }
                if (route.member && req.account == null) {
                    reply = envelope(RELOGIN_CODE, "登录已失效，请重新登录", null);
                } else {
                    try {
                        Object data = route.handler.handle(req);
                        reply = envelope(SUCCESS, req.message, data);
                    } catch (Fail f) {
                        reply = envelope(f.code, f.getMessage(), null);
                    }
                }
            }
            send(ex, 200, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, envelope(500, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static JsonObject envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? null : GSON.toJsonTree(data));
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject reply) throws IOException {
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- auth and codes

    /** Hands out a fresh token for the account. */
    String login(JsonObject account) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        tokens.put(sb.toString(), str(account, "memberId"));
        return sb.toString();
    }

    void logout(String token) {
        tokens.remove(token);
    }

    /** Makes a fresh code for the mobile, keeps it as the only valid one and prints it. */
    void sendCode(String mobile) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < SMS_CODE_LENGTH; i++) {
            code.append(RANDOM.nextInt(10));
        }
        smsCodes.put(mobile, code.toString());
        System.out.println("[BackendStub] SMS code for " + mobile + ": " + code);
    }

    /** The last code sent to the mobile and not yet used: what that phone would have received. */
    public String sentCode(String mobile) {
        synchronized (lock) {
            return smsCodes.get(mobile);
        }
    }

    /** Fails unless the code is the last one sent to the mobile; a matching code is used up. */
    void checkCode(String mobile, String code) {
        if (mobile == null || !code.equals(smsCodes.get(mobile))) {
            throw new Fail(BAD_REQUEST, "验证码错误");
        }
        smsCodes.remove(mobile);
    }

    // ---------------------------------------------------------------- state helpers

    JsonArray accounts() {
        return state.getAsJsonArray("accounts");
    }

    /** The account with the memberId, or null. */
    JsonObject account(String memberId) {
        return find(accounts(), "memberId", memberId);
    }

    /** The first object of the array whose field equals the value (compared as text), or null. */
    static JsonObject find(JsonArray array, String field, Object value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** The array under the key, created empty when absent. */
    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(o, key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    /** A new object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] == null ? null : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /**
     * A new object with fields copied from src: each spec is "name" (same name) or "out=in"
     * (renamed); absent source fields are left out.
     */
    static JsonObject pick(JsonObject src, String... specs) {
        JsonObject o = new JsonObject();
        for (String spec : specs) {
            int eq = spec.indexOf('=');
            String out = eq < 0 ? spec : spec.substring(0, eq);
            String in = eq < 0 ? spec : spec.substring(eq + 1);
            if (src.has(in)) {
                o.add(out, src.get(in).deepCopy());
            }
        }
        return o;
    }

    static JsonArray pageOf(List<? extends JsonElement> items, int page, int perPage) {
        JsonArray out = new JsonArray();
        long from = (long) (page - 1) * perPage;
        for (long i = from; i < items.size() && i < from + perPage; i++) {
            out.add(items.get((int) i));
        }
        return out;
    }

    /** Money as the app shows it: two decimals. */
    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal dec(String v) {
        return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    /** The date daysAgo days before today, yyyy-MM-dd (the seed keeps dates as day offsets). */
    static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).toString();
    }

    /** A time on the date daysAgo days before today, yyyy-MM-dd HH:mm:ss. */
    static String time(int daysAgo) {
        return day(daysAgo) + " 10:00:00";
    }

    /** The current time, yyyy-MM-dd HH:mm:ss. */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
