/*
 * Stand-in for the council's API server, which can't be had here: a small working server on
 * 127.0.0.1 (the JDK's HTTP server and Gson) serving the endpoints of com.dradevo.sce.api.APIsMethods
 * at the paths of ApiUrls. Its data is seeded on each start from data/<area>.json beside it and kept
 * in memory, so what a call changes shows in later reads.
 * Run: see README.md. Tests start it in-process with ApiServer.start(0).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    public static final Gson GSON = new Gson();
    static final String DATA_DIR = System.getProperty("sce.stub.data", "stubs/server/data");

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final JsonObject data = new JsonObject();
    /** token -> user name of the member it was issued to */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        Map<String, String> match(String method, String path) {
            String[] given = path.split("/");
            if (!this.method.equals(method) || given.length != parts.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), given[i]);
                } else if (!parts[i].equalsIgnoreCase(given[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private ApiServer(int port) throws IOException {
        File[] files = new File(DATA_DIR).listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                String area = file.getName().substring(0, file.getName().length() - 5);
                data.add(area, new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            }
        }
        CoreRoutes.register(this);
        AboutRoutes.register(this);
        CoursesRoutes.register(this);
        MembershipRoutes.register(this);
        OfficesRoutes.register(this);
        NotificationsRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in on " + server.url());
    }

    /** The base URL for sce.api.url, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a handler; a pattern is a path such as "api/courses/{id}/register". */
    public void route(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    /** Registers a handler ahead of the others, so that it answers in their place. */
    public void override(String method, String pattern, boolean auth, Handler handler) {
        routes.add(0, new Route(method, pattern, auth, handler));
    }

    /** The seeded data of one area (data/<area>.json), shared and changed by the handlers. */
    public JsonObject data(String area) {
        return data.getAsJsonObject(area);
    }

    /** Issues a new token for the member with this user name. */
    public String issueToken(String userName) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userName);
        return token;
    }

    public void revokeToken(String token) {
        if (token != null) {
            tokens.remove(token);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "");
            Req req = new Req(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    readAll(exchange.getRequestBody()), exchange.getRequestHeaders().getFirst("Authorization"));
            reply = Reply.error(404, "No HTTP resource was found that matches the request URI.");
            for (Route route : routes) {
                Map<String, String> params = route.match(req.method, path);
                if (params != null) {
                    req.params.putAll(params);
                    req.user = req.token == null ? null : tokens.get(req.token);
                    if (route.auth && req.user == null) {
                        reply = Reply.error(401, "Authorization has been denied for this request.");
                    } else {
                        reply = route.handler.handle(req);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            reply = Reply.error(500, "An error has occurred: " + e);
        }
        byte[] body = reply.body;
        exchange.getResponseHeaders().add("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    /** One request: its path parameters, query, body and the member its token belongs to. */
    public static class Req {
        public final String method;
        public final String path;
        public final String body;
        public final String token;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> params = new HashMap<>();
        /** user name of the member whose token came with the request, or null */
        public String user;

        Req(String method, String path, String rawQuery, String body, String token) throws IOException {
            this.method = method;
            this.path = path;
            this.body = body;
            this.token = token;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    query.put(key.toLowerCase(), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        /** A query parameter by name, any case; null when absent. */
        public String query(String name) {
            return query.get(name.toLowerCase());
        }

        public int intQuery(String name, int fallback) {
            String value = query(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The body as a JSON object (empty when there is none). */
        public JsonObject json() {
            if (body == null || body.trim().isEmpty()) {
                return new JsonObject();
            }
            JsonElement element = new JsonParser().parse(body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }
    }

    /** One answer: a status code and a body, JSON unless made by bytes(). */
    public static class Reply {
        final int code;
        final byte[] body;
        final String contentType;

        Reply(int code, String body) {
            this(code, body.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        private Reply(int code, byte[] body, String contentType) {
            this.code = code;
            this.body = body;
            this.contentType = contentType;
        }

        /** 200 with raw bytes, such as an image. */
        public static Reply bytes(byte[] body, String contentType) {
            return new Reply(200, body, contentType);
        }

        /** A plain-text answer, such as a proxy's or web server's own error page. */
        public static Reply text(int code, String body) {
            return new Reply(code, body.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        }

        /** 200 with the value as JSON (a String becomes a JSON string). */
        public static Reply ok(Object value) {
            return new Reply(200, value instanceof JsonElement ? value.toString() : GSON.toJson(value));
        }

        /** An error in the server's shape: {"Message": "..."}. */
        public static Reply error(int code, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("Message", message);
            return new Reply(code, error.toString());
        }
    }
}
