/*
 * Stand-in for the app's backend server (not available): the plumbing shared by the areas.
 * A request is answered in the app's envelope {"code": "0" | failure code, "message", "data"}.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public final class Api {
    private Api() {
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One area of the server: registers its endpoints ("GET api/x", handler) in the router. */
    public interface Area {
        void register(Map<String, Handler> routes, State state);
    }

    public interface Handler {
        Reply handle(Request request);
    }

    /** A parsed request: query and form fields in one map, uploaded files, and the caller's session. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        /** The files of a multipart request: file name to content, in the order sent. */
        public final Map<String, byte[]> files;
        public final String sessionId;
        /** The signed-in account of the session, or null. */
        public final State.Account account;

        Request(String method, String path, Map<String, String> params, Map<String, byte[]> files, String sessionId,
                State.Account account) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.files = files;
            this.sessionId = sessionId;
            this.account = account;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** An answer: envelope fields and extra response headers. */
    public static final class Reply {
        public final String code;
        public final String message;
        public final Object data;
        public final Map<String, String> headers = new HashMap<>();
        /** The data is a plain HTML page, sent as it is instead of the envelope. */
        private boolean page;

        private Reply(String code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        public static Reply ok(Object data) {
            return new Reply("0", "", data);
        }

        public static Reply fail(String code, String message) {
            return new Reply(code, message, null);
        }

        public static Reply page(String html) {
            Reply reply = new Reply("0", "", html).header("Content-Type", "text/html; charset=utf-8");
            reply.page = true;
            return reply;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        String body() {
            if (page) {
                return (String) data;
            }
            Map<String, Object> body = new HashMap<>();
            body.put("code", code);
            body.put("message", message);
            body.put("data", data);
            return GSON.toJson(body);
        }
    }

    public static final Reply NOT_SIGNED_IN = Reply.fail("E_SESSION_EXPIRED", "请先登录");
}
