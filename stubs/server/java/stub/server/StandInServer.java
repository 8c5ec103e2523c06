// Stand-in for the bank's backend (every Retrofit API the app names, on every host): one small
// HTTP server on 127.0.0.1 that keeps real state in memory (State) and answers from it in the
// JSON the app's models parse. The app reaches it through one setting, the Java system property
// app.server=http://127.0.0.1:PORT, read by tj.alif.mobi.core.network.Networking (TEST_HOST);
// the host the app named arrives in the X-Host header. Plain JDK (com.sun.net.httpserver).
//
// Routing is a table: method + path pattern -> handler. Patterns are literal segments, {name}
// (one segment) and a final * (any rest). Each area adds its routes in its own class
// (AuthRoutes, ConfigRoutes, ...), registered in the constructor or later with install().
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import stub.nativelib.StandInKeys;

public class StandInServer {

    /** JSON through Gson: nulls kept, objects read as maps, whole numbers as Long, others as Double. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** The name of the setting the app reads (Networking.TEST_HOST). */
    public static final String SETTING = "app.server";

    /** One route handler: answers a request, usually with Reply.ok(...) or Reply.error(...). */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** Something that adds routes (one class per area). */
    public interface Routes {
        void register(StandInServer server);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.replaceAll("^/+|/+$", "").split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String path) {
            if (!this.method.equals("*") && !this.method.equalsIgnoreCase(method)) return null;
            String[] segs = path.replaceAll("^/+|/+$", "").split("/");
            Map<String, String> vars = new LinkedHashMap<>();
            for (int k = 0; k < parts.length; k++) {
                String p = parts[k];
                if (p.equals("*")) {
                    vars.put("*", String.join("/", java.util.Arrays.copyOfRange(segs, Math.min(k, segs.length), segs.length)));
                    return vars;
                }
                if (k >= segs.length) return null;
                if (p.startsWith("{") && p.endsWith("}")) vars.put(p.substring(1, p.length() - 1), decode(segs[k]));
                else if (!p.equals(segs[k])) return null;
            }
            return segs.length == parts.length ? vars : null;
        }
    }

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final State state = new State();
    private final List<String> unhandled = new CopyOnWriteArrayList<>();
    private final List<String> log = new CopyOnWriteArrayList<>();
    private HttpServer http;
    private ExecutorService pool;
    private String signatureKey = StandInKeys.SIGNATURE_KEY;
    /** The port's front: websockets (Sockets), plain HTTP passed on to the HTTP server. */
    private final Sockets sockets = new Sockets();

    public StandInServer() {
        route("GET", "/outbox", r -> Reply.raw(200, StandInServer.json(outboxJson(r.query("phone")))));
        route("GET", "/health", r -> Reply.ok("up"));
        install(new AuthRoutes());
        install(new ConfigRoutes());
        install(new HomeRoutes());
        install(new ProfileRoutesContact());
        install(new ProfileRoutesPdata());
        install(new ProfileRoutesLimitsDocs());
        install(new CardRoutes());
        install(new SalomRoutes());
        install(new DepositRoutes());
        install(new HistoryRoutes());
        install(new ProfileRoutesMore());
        install(new HomeContentRoutes());
        install(new QrRoutes());
        install(new PaymentRoutes());
        install(new IdentificationRoutes());
        install(new TransferRoutes());
        install(new CashBackRoutes());
        install(new HelpRoutes());
        install(new InstallmentRoutes());
        install(new ChatRoutes());
        install(new MapRoutes());
        install(new MiniAppRoutes());
        install(new MyIdRoutes());
        install(new FirebaseRoutes());
        install(new TelemetryRoutes());
        install(new SdkChatRoutes());
        install(new UzShellRoutes());
        install(new SearchRoutes());
        install(new RequisiteRoutes());
        install(new AttoRoutes());
    }

    /** Adds one route; later routes with the same pattern win over earlier ones. */
    public StandInServer route(String method, String pattern, Handler handler) {
        routes.add(0, new Route(method, pattern, handler));
        return this;
    }

    /** Adds the same handler under several path prefixes, e.g. ("/api/mobi/v1/", "/api/app/v1/"). */
    public StandInServer route(String method, String[] prefixes, String path, Handler handler) {
        for (String p : prefixes) route(method, p + path, handler);
        return this;
    }

    public StandInServer install(Routes area) {
        area.register(this);
        return this;
    }

    public State state() { return state; }

    /** Starts on 127.0.0.1; port 0 picks a free one. Returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (http != null) return port();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        return sockets.start(port, http.getAddress().getPort());
    }

    public synchronized void stop() {
        sockets.stop();
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
        pool = null;
    }

    public int port() { return sockets.port(); }

    /** Adds a websocket endpoint: connections whose path starts with prefix go to handler. */
    public StandInServer socket(String prefix, Sockets.Handler handler) {
        sockets.handle(prefix, handler);
        return this;
    }

    /** The value for the app.server setting: http://127.0.0.1:PORT */
    public String url() { return "http://127.0.0.1:" + port(); }

    /** Sets System property app.server to this server's URL (for tests in the same JVM). */
    public StandInServer pointAppHere() {
        System.setProperty(SETTING, url());
        return this;
    }

    /** The SMS messages the server "sent", oldest first. */
    public List<State.Sms> outbox() { return state.outbox(); }

    /** The last code sent to phone, or null. */
    public String lastCode(String phone) { return state.lastCode(phone); }

    /** "METHOD path" of each request no route answered (404). */
    public List<String> unhandled() { return Collections.unmodifiableList(unhandled); }

    /** "METHOD host path -> status" of each request served. */
    public List<String> log() { return Collections.unmodifiableList(log); }

    public void setSignatureKey(String key) { this.signatureKey = key; }

    private List<Object> outboxJson(String phone) {
        List<Object> out = new ArrayList<>();
        for (State.Sms s : state.outbox())
            if (phone == null || State.samePhone(phone, s.phone))
                out.add(StandInServer.obj("phone", s.phone, "code", s.code, "text", s.text, "time", s.time));
        return out;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        Request req = null;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            req = new Request(ex, readAll(raw));
            req.signed = new String(raw, StandardCharsets.UTF_8);
            reply = dispatch(req);
        } catch (Throwable t) {
            t.printStackTrace();
            reply = Reply.error(500, 500, "Stand-in server error: " + t);
        }
        byte[] body = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        // ChecksumInterceptor hashes the first half (in code points) of the body with the key
        if (reply.contentType.startsWith("application/json"))
            ex.getResponseHeaders().set("x-response-hash", StandInKeys.hmacHex(signatureKey, firstHalf(reply.body)));
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        log.add(ex.getRequestMethod() + " " + (req == null ? "" : req.host + " ") + ex.getRequestURI() + " -> " + reply.status);
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        ex.close();
    }

    private Reply dispatch(Request req) throws Exception {
        String hash = req.header("Request-Hash");
        if (hash != null && !hash.isEmpty() && !req.isMultipart()) {
            String expected = StandInKeys.hmacHex(signatureKey, req.signed);
            if (!expected.equalsIgnoreCase(hash.trim()))
                return Reply.error(400, 400, "Request-Hash does not match the body");
        }
        for (Route r : routes) {
            Map<String, String> vars = r.match(req.method, req.path);
            if (vars != null) {
                req.vars.putAll(vars);
                return r.handler.handle(req);
            }
        }
        unhandled.add(req.method + " " + req.path);
        return Reply.error(404, 404, "No stand-in for " + req.method + " " + req.path);
    }

    /** Builds a LinkedHashMap from key, value pairs: obj("code", 200, "message", "OK"). */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    public static String json(Object value) { return GSON.toJson(value); }

    /** A time as the app's models parse it, "yyyy-MM-ddTHH:mm:ss" (toString leaves ":00" seconds out). */
    static String iso(java.time.LocalDateTime t) { return t.withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME); }

    /** Any JSON text as maps, lists, strings, numbers and booleans (null for a blank text). */
    public static Object parse(String text) { return GSON.fromJson(text, Object.class); }

    static String firstHalf(String s) {
        int n = s.codePointCount(0, s.length()) / 2;
        return s.substring(0, s.offsetByCodePoints(0, n));
    }

    private static String readAll(byte[] b) throws IOException {
        // a gzip-streamed body (core/network/extensions toZipRequestBody: the contacts' wallet check)
        if (b.length > 2 && (b[0] & 0xff) == 0x1f && (b[1] & 0xff) == 0x8b)
            b = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(b)).readAllBytes();
        return new String(b, StandardCharsets.UTF_8);
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** A request as a handler sees it. */
    public static final class Request {
        public final String method;
        public final String path;
        /** The host the app named (X-Host header), else the Host header. */
        public final String host;
        public final String body;
        /** The body as the app signs it (its bytes read as UTF-8, before any gunzip). */
        String signed;
        public final Map<String, String> vars = new LinkedHashMap<>();
        private final Map<String, String> query = new LinkedHashMap<>();
        private final com.sun.net.httpserver.Headers headers;
        private Map<String, Object> json;

        Request(HttpExchange ex, String body) {
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getRawPath();
            this.headers = ex.getRequestHeaders();
            String xh = headers.getFirst("X-Host");
            this.host = xh != null ? xh : String.valueOf(headers.getFirst("Host"));
            this.body = body;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int e = kv.indexOf('=');
                if (e < 0) query.put(decode(kv), "");
                else query.put(decode(kv.substring(0, e)), decode(kv.substring(e + 1)));
            }
        }

        public String header(String name) { return headers.getFirst(name); }
        public String query(String name) { return query.get(name); }
        public String var(String name) { return vars.get(name); }
        /** The Authorization header (the app sends the bare token). */
        public String token() {
            String t = header("Authorization");
            if (t == null) return null;
            return t.startsWith("Bearer ") ? t.substring(7) : t;
        }
        public String deviceId() { return header("DeviceID"); }
        public boolean isMultipart() {
            String ct = header("Content-Type");
            return ct != null && ct.startsWith("multipart/");
        }

        /** The JSON body as a map (empty when the body is not a JSON object). */
        @SuppressWarnings("unchecked")
        public Map<String, Object> json() {
            if (json == null) {
                Object v;
                try { v = parse(body); } catch (RuntimeException e) { v = null; }
                json = v instanceof Map ? (Map<String, Object>) v : new LinkedHashMap<>();
            }
            return json;
        }

        public String str(String key) {
            Object v = json().get(key);
            return v == null ? null : String.valueOf(v);
        }

        public long num(String key, long dflt) {
            Object v = json().get(key);
            if (v instanceof Number) return ((Number) v).longValue();
            try { return v == null ? dflt : Long.parseLong(v.toString()); } catch (NumberFormatException e) { return dflt; }
        }
    }

    /** A reply: HTTP status, JSON text, extra headers. */
    public static final class Reply {
        public final int status;
        public final String body;
        /** A binary body (an image), sent instead of body when set. */
        public byte[] bytes;
        public String contentType = "application/json; charset=utf-8";
        public final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String body) { this.status = status; this.body = body; }

        /** {"code":200,"message":"OK","payload":payload} */
        public static Reply ok(Object payload) { return code(200, "OK", payload); }

        /** HTTP 200 with the app's own result code in the body: {"code":code,"message":..,"payload":..} */
        public static Reply code(int code, String message, Object payload) {
            return new Reply(200, StandInServer.json(StandInServer.obj("code", code, "message", message, "payload", payload)));
        }

        /** The app's error form with an HTTP error status: {"code":code,"message":message,"payload":null} */
        public static Reply error(int httpStatus, int code, String message) {
            return new Reply(httpStatus, StandInServer.json(StandInServer.obj("code", code, "message", message, "payload", null)));
        }

        /** Any JSON value as the whole body. */
        public static Reply raw(int status, String json) { return new Reply(status, json); }

        public Reply header(String name, String value) { headers.put(name, value); return this; }

        /** A binary body of the given content type. */
        public static Reply bytes(String contentType, byte[] data) {
            Reply r = new Reply(200, "");
            r.bytes = data;
            r.contentType = contentType;
            return r;
        }
    }

    /** Runs the server alone: java stub.server.StandInServer [port] */
    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer();
        int port = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server: -D" + SETTING + "=http://127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}
