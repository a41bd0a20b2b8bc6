// Backend stand-in for the energy supplier's server, which can't be had: a small HTTP server (the JDK's
// com.sun.net.httpserver and Gson) answering the endpoints the app calls, working on in-memory state
// filled from stubs/backend/seed.json. Payment goes through a bank page that stands in for the billing
// service and always answers unpaid (a card entered there to be added is bound). SMS codes, and the new
// passwords that password recovery sends by SMS or e-mail, are written to the log ("SMS code for <login>:
// <code>", "SMS new password for <login>: <password>").
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final State state;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port) throws Exception {
        state = State.load();
        new Api(state).register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on localhost; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            System.out.println("[backend] listening on http://localhost:" + s.getPort() + "/");
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in failed to start: " + e, e);
        }
    }

    public int getPort() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code, or new password, sent by SMS to a login (any phone spelling), or null. */
    public String lastSmsCode(String login) {
        synchronized (state) {
            return state.lastSms.get(State.normLogin(login));
        }
    }

    /** Sets the lowest app version the version check accepts (the seed's value until then), for every platform. */
    public void setMinVersion(String version) {
        synchronized (state) {
            state.seed.minVersion.replaceAll((platform, old) -> version);
        }
    }

    /** Adds a notice for the app's screen code (10 accounts, 40 messages, 50 profile) with one button and its action code. */
    public void addNotice(int screen, String text, String button, String action) {
        State.Notice notice = new State.Notice();
        notice.screen = screen;
        notice.title = text;
        notice.description = text;
        State.IdValue b = new State.IdValue();
        b.id = action;
        b.value = button;
        notice.buttons.add(b);
        synchronized (state) {
            state.seed.notices.add(0, notice);
        }
    }

    /** Allows or refuses payment through Sberbank for the account with the code. */
    public void setSberAllowed(String accountCode, boolean allowed) {
        synchronized (state) {
            state.accByCode(accountCode).sberAllowed = allowed;
        }
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    // ---- routing ----
    interface Handler { Object handle(Req r) throws Exception; }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/", -1);
            this.open = open;
            this.handler = handler;
        }

        String[] match(String method, String[] segs) {
            if (!this.method.equals(method) || segs.length != parts.length) return null;
            List<String> params = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("{}")) {
                    if (segs[i].isEmpty()) return null;
                    params.add(segs[i]);
                } else if (!parts[i].equalsIgnoreCase(segs[i])) {
                    return null;
                }
            }
            return params.toArray(new String[0]);
        }
    }

    /** Registers a route; "{}" marks a path parameter. Open routes need no access token. */
    void on(String method, String pattern, boolean open, Handler handler) {
        routes.add(new Route(method, pattern, open, handler));
    }

    /** A request as the handlers see it. */
    static final class Req {
        String method, body, host;
        String[] p;
        Map<String, String> query = new HashMap<>();
        State.User user;

        JsonObject json() {
            JsonElement e = body == null || body.isEmpty() ? null : JsonParser.parseString(body);
            if (e == null || !e.isJsonObject()) throw new Fail(400, "JSON object expected");
            return e.getAsJsonObject();
        }

        /** A body Retrofit sent through Gson: a JSON string or number, or plain text. */
        String text() {
            String b = body == null ? "" : body.trim();
            if (b.startsWith("\"")) return JsonParser.parseString(b).getAsString();
            return b;
        }

        long id(int i) {
            try {
                return Long.parseLong(p[i]);
            } catch (NumberFormatException e) {
                throw new Fail(400, "number expected: " + p[i]);
            }
        }

        /** The path's LoginId must be the signed-in user's. */
        State.User own(int i) {
            if (user.id != id(i)) throw new Fail(403, "foreign login");
            return user;
        }
    }

    /** Ends a request with a plain HTTP error code. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A non-JSON answer (files, pages). */
    static final class Raw {
        final String type;
        final byte[] data;
        final String fileName;

        Raw(String type, byte[] data, String fileName) {
            this.type = type;
            this.data = data;
            this.fileName = fileName;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        // the app's file URLs are BASE_URL + "/api/...", so they start "//api", which URI reads as an authority
        String rawPath = ex.getRequestURI().getRawPath();
        if (ex.getRequestURI().getRawAuthority() != null) rawPath = "/" + ex.getRequestURI().getRawAuthority() + rawPath;
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req();
            r.method = method;
            r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            r.host = ex.getRequestHeaders().getFirst("Host");
            if (r.host == null) r.host = "localhost:" + getPort();
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            String[] segs = rawPath.substring(1).split("/", -1);
            for (int i = 0; i < segs.length; i++) segs[i] = decode(segs[i]);
            Route route = null;
            for (Route candidate : routes) {
                String[] params = candidate.match(method, segs);
                if (params != null) {
                    route = candidate;
                    r.p = params;
                    break;
                }
            }
            if (route == null) throw new Fail(404, "no such endpoint");
            Object result;
            synchronized (state) {
                r.user = userOf(ex.getRequestHeaders().getFirst("Authorization"));
                if (!route.open && r.user == null) throw new Fail(401, "Authorization has been denied for this request.");
                result = route.handler.handle(r);
            }
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                type = raw.type;
                out = raw.data;
                if (raw.fileName != null) {
                    ex.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + raw.fileName + "\"");
                }
            } else {
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            code = f.code;
            out = GSON.toJson(Map.of("Message", String.valueOf(f.getMessage()))).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = e instanceof com.google.gson.JsonParseException || e instanceof IllegalStateException ? 400 : 500;
            out = GSON.toJson(Map.of("Message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[backend] " + method + " " + rawPath + " -> " + code);
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private State.User userOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        Long id = state.tokens.get(authorization.substring(7).trim());
        return id == null ? null : state.userById(id);
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1).replace('+', ' ')));
        }
    }

    /** Percent-decoding of one path segment ('+' stays '+'). */
    static String decode(String s) {
        if (s.indexOf('%') < 0) return s;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()) {
                b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                byte[] bytes = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                b.write(bytes, 0, bytes.length);
            }
        }
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }
}
