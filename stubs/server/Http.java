// Part of the stub portal server (stand-in for the portal's REST server and OpenID provider, which
// cannot be reached here): the request, reply and routing pieces the route classes share.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {

    private Http() {
    }

    /** One request as a handler sees it. */
    static final class Call {
        final String method;
        final Map<String, String> path = new LinkedHashMap<>();
        final Map<String, String> query;
        final Map<String, List<String>> headers;
        final byte[] body;
        /** The signed-in user, for routes that need a Bearer token. */
        Data.User user;

        Call(String method, Map<String, String> query, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                if (header.getKey().equalsIgnoreCase(name) && !header.getValue().isEmpty()) {
                    return header.getValue().get(0);
                }
            }
            return null;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object; 400 when it is missing or not one. */
        JsonObject jsonBody() {
            try {
                JsonElement json = JsonParser.parseString(text());
                if (json.isJsonObject()) {
                    return json.getAsJsonObject();
                }
            } catch (JsonParseException e) {
                // answered below
            }
            throw new Failure(400, "The body must be a JSON object");
        }

        /** The body of an application/x-www-form-urlencoded request. */
        Map<String, String> form() {
            return parseForm(text());
        }
    }

    /** What a handler answers. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(JsonElement json) {
            return json(200, json);
        }

        static Reply empty(int status) {
            return new Reply(status, null, new byte[0]);
        }

        static Reply redirect(String location) {
            Reply reply = empty(302);
            reply.headers.put("Location", location);
            return reply;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** Thrown by a handler to answer with an error status and message. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }

        Reply reply() {
            JsonObject json = new JsonObject();
            json.addProperty("status", status);
            json.addProperty("message", getMessage());
            return Reply.json(status, json);
        }
    }

    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** Routes by method and path; "{name}" matches one path segment and is decoded into call.path. */
    static final class Router {
        static final class Route {
            final String method;
            final String[] segments;
            final boolean signedIn;
            final Handler handler;

            Route(String method, String pattern, boolean signedIn, Handler handler) {
                this.method = method;
                this.segments = split(pattern);
                this.signedIn = signedIn;
                this.handler = handler;
            }
        }

        private final List<Route> routes = new ArrayList<>();

        /** A REST route: only a valid Bearer token from the provider reaches the handler. */
        void add(String method, String pattern, Handler handler) {
            routes.add(new Route(method, pattern, true, handler));
        }

        /** A route anyone may call (the OpenID provider's own endpoints). */
        void addOpen(String method, String pattern, Handler handler) {
            routes.add(new Route(method, pattern, false, handler));
        }

        /** The route for the call's method and path, filling call.path; null if no route has the path. */
        Route match(String rawPath, Call call) {
            String[] segments = split(rawPath);
            boolean pathFound = false;
            for (Route route : routes) {
                Map<String, String> params = matchSegments(route.segments, segments);
                if (params == null) {
                    continue;
                }
                pathFound = true;
                if (route.method.equals(call.method)) {
                    call.path.putAll(params);
                    return route;
                }
            }
            if (pathFound) {
                throw new Failure(405, "Method " + call.method + " is not allowed here");
            }
            return null;
        }

        private static Map<String, String> matchSegments(String[] pattern, String[] segments) {
            if (pattern.length != segments.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    params.put(pattern[i].substring(1, pattern[i].length() - 1), decode(segments[i]));
                } else if (!pattern[i].equals(segments[i])) {
                    return null;
                }
            }
            return params;
        }

        private static String[] split(String path) {
            String trimmed = path.replaceAll("^/+|/+$", "");
            return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
        }
    }

    /** Percent-decoding of a path segment ('+' stays a plus). */
    static String decode(String segment) {
        return URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }
}
