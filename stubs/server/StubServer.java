// Stub portal server: a stand-in for the portal's REST server and its OpenID provider, which
// cannot be reached here. An in-memory server on a loopback port (JDK HTTP server + Gson) that
// serves the data of a JSON file (stubs/sample-data.json ships as a sample): it signs users in
// (OpenIdProvider), answers every endpoint the app's Retrofit interfaces declare (one route class
// per area) only with a valid Bearer token from its provider, and stores what is posted.
//
// Tests and the start: StubServer server = StubServer.start(dataJson); server.getBaseUrl();
// server.tokenResponse(login); server.stop(). Alone: java ... stubserver.StubServer [data.json] [port]
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    private final Data data;
    private final OpenIdProvider openId;
    private final Http.Router router = new Http.Router();
    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private boolean log;

    private StubServer(Path dataJson, int port) throws IOException {
        data = new Data(dataJson);
        openId = new OpenIdProvider(data);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
        openId.register(router, baseUrl);
        new TimetableRoutes(data).register(router);
        new GradebookRoutes(data).register(router, baseUrl);
        new BrsRoutes(data).register(router);
        new ProfileRoutes(data).register(router);
        new MailRoutes(data).register(router);
        new TaskRoutes(data).register(router);
        new PushRoutes().register(router);
        new JournalRoutes().register(router);
        new PaymentRoutes(data).register(router, baseUrl);
        new ActsRoutes().register(router);
        new MessagesRoutes().register(router);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on a free loopback port with the data of the given JSON file. */
    public static StubServer start(Path dataJson) throws IOException {
        return new StubServer(dataJson, 0);
    }

    /** Starts a server on the given loopback port (0 picks a free one). */
    public static StubServer start(Path dataJson, int port) throws IOException {
        return new StubServer(dataJson, port);
    }

    /**
     * The server's address, ending in '/': the REST base URL, the host of the photo URLs, and the
     * OpenID provider's root (its endpoints are auth/realms/portal/protocol/openid-connect/auth,
     * .../token and .../logout under it).
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Signs the user (login e-mail or user name) in without the browser step and returns the
     * token endpoint's JSON answer (access_token, token_type, expires_in, refresh_token, scope).
     * The refresh token works with any client id.
     */
    public String tokenResponse(String login) throws GeneralSecurityException {
        synchronized (data) {
            Data.User user = data.byLogin(login);
            if (user == null) {
                throw new IllegalArgumentException("Unknown user " + login);
            }
            return openId.tokensFor(user).toString();
        }
    }

    /** A copy of the user's record list of the given name, e.g. the applications the app posted. */
    public com.google.gson.JsonArray records(String login, String name) {
        synchronized (data) {
            return data.byLogin(login).list(name).deepCopy();
        }
    }

    /** A copy of the user's record of the given name (null if none), e.g. a flag the app turned on. */
    public com.google.gson.JsonElement record(String login, String name) {
        synchronized (data) {
            com.google.gson.JsonElement value = data.byLogin(login).records().get(name);
            return value == null ? null : value.deepCopy();
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Http.Reply reply;
        URI uri = exchange.getRequestURI();
        try (InputStream in = exchange.getRequestBody()) {
            Http.Call call = new Http.Call(exchange.getRequestMethod(), Http.parseForm(uri.getRawQuery()),
                    exchange.getRequestHeaders(), in.readAllBytes());
            synchronized (data) {
                Http.Router.Route route = router.match(uri.getRawPath(), call);
                if (route == null) {
                    reply = new Http.Failure(404, "No such path " + uri.getPath()).reply();
                } else if (route.signedIn && (call.user = openId.userOf(call.header("Authorization"))) == null) {
                    reply = new Http.Failure(401, "A valid Bearer token is required").reply()
                            .header("WWW-Authenticate", "Bearer realm=\"portal\", error=\"invalid_token\"");
                } else {
                    reply = route.handler.handle(call);
                }
            }
        } catch (Http.Failure failure) {
            reply = failure.reply();
        } catch (Exception e) {
            reply = new Http.Failure(500, String.valueOf(e)).reply();
        }
        if (log) {
            System.out.println(exchange.getRequestMethod() + " " + uri + " -> " + reply.status);
        }
        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
        if (reply.contentType != null) {
            exchange.getResponseHeaders().add("Content-Type", reply.contentType);
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Runs the server alone until stopped: arguments [data.json] [port]. */
    public static void main(String[] args) throws Exception {
        Path dataJson = Paths.get(args.length > 0 ? args[0] : "stubs/sample-data.json");
        StubServer server = start(dataJson, args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        server.log = true;
        System.out.println("Stub portal server at " + server.getBaseUrl() + " with " + dataJson);
        System.out.println("OpenID provider: " + server.getBaseUrl() + OpenIdProvider.PATH.substring(1) + "{auth,token,logout}");
        for (Data.User user : server.data.users()) {
            JsonObject json = user.json;
            System.out.println("  user " + user.email() + " roles " + json.get("roles"));
        }
        new CountDownLatch(1).await();
    }
}
