/*
 * Stand-in for the app's backend server (not available): a small HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver) answering the endpoints the app calls from in-memory state.
 * Each area of the API is one file implementing Api.Area; add a new area to AREAS.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** The areas of the API, one file each. */
    static final List<Api.Area> AREAS = Arrays.asList(
            new AccountArea(),
            new SmsGatewayArea(),
            new AppArea(),
            new RanksArea(),
            new GuardFansArea(),
            new GiftArea(),
            new UserArea(),
            new CashOutArea(),
            new SoloArea(),
            new ToolArea(),
            new VideoArea(),
            new BillingArea()
    );

    private final State state;
    private final Map<String, Api.Handler> routes = new HashMap<>();
    private HttpServer http;

    public BackendServer() {
        this(new State());
    }

    public BackendServer(State state) {
        this.state = state;
        for (Api.Area area : AREAS) {
            area.register(routes, state);
        }
    }

    public State state() {
        return state;
    }

    /** Serves on 127.0.0.1:port (0: any free port) and returns the bound port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        state.address = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> params = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            Map<String, byte[]> files = new LinkedHashMap<>();
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(new String(body, StandardCharsets.ISO_8859_1),
                        type.substring(type.indexOf("boundary=") + "boundary=".length()), params, files);
            } else {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
            String sid = ex.getRequestHeaders().getFirst("sessionid");
            if (sid == null) {
                sid = params.get("sessionid");
            }
            Api.Handler handler = routes.get(ex.getRequestMethod() + " " + path);
            if (handler == null) {
                send(ex, 404, "{\"code\":\"E_NOT_FOUND\",\"message\":\"no such endpoint: " + path + "\",\"data\":null}", null);
                return;
            }
            Api.Request request = new Api.Request(ex.getRequestMethod(), path, params, files, sid, state.sessionAccount(sid));
            Api.Reply reply;
            synchronized (state) {
                reply = handler.handle(request);
            }
            send(ex, 200, reply.body(), reply.headers);
        } catch (RuntimeException e) {
            send(ex, 500, "{\"code\":\"E_SERVER\",\"message\":\"" + e + "\",\"data\":null}", null);
        }
    }

    /** Text parts go to [into], file parts to [files]; [body] is read byte for byte (ISO-8859-1). */
    private static void parseMultipart(String body, String boundary, Map<String, String> into, Map<String, byte[]> files) {
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) {
                continue;
            }
            byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("; filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (file.find()) {
                files.put(file.group(1), value);
            } else {
                into.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String body, Map<String, String> headers) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (headers != null) {
            headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Serves on 127.0.0.1:8080 with one demo account (phone 13800000000) until stopped. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer();
        server.state().addAccount("10001", "13800000000", "demo");
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in serving on http://127.0.0.1:" + port + "/");
    }
}
