// Part of the stub portal server (stand-in for the portal's REST server and OpenID provider, which
// cannot be reached here): the OpenID provider the app signs in with through AppAuth, at the
// paths of the portal's Keycloak realm. Authorization code with PKCE and refresh_token grants; the
// access token is a JWT (HS256, signed with a key made at start) whose payload carries the user's
// realm_access.roles, email, sub, preferred_username, group_ids and scope. No login form: a known
// login_hint stands for a signed-in browser session.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Unlike a Keycloak realm, which signs access tokens with a realm RSA key (RS256 by default), this
 * provider signs them with HMAC-SHA256 and a key drawn at random for each instance. So only userOf
 * of the same instance can check them, and no token outlives a restart.
 */
final class OpenIdProvider {

    static final String PATH = "/auth/realms/portal/protocol/openid-connect/";
    static final long ACCESS_TOKEN_SECONDS = 300;
    private static final long CODE_SECONDS = 60;

    /** What an authorization code stands for until it is exchanged. */
    private static final class Grant {
        Data.User user;
        String clientId;
        String redirectUri;
        String challenge;
        String challengeMethod;
        String scope;
        long expiresAt;
    }

    /** A sign-in session, reached through its refresh token. */
    private static final class Session {
        Data.User user;
        String clientId;
        String scope;
    }

    private final Data data;
    private final SecureRandom random = new SecureRandom();
    private final byte[] key = new byte[32];
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private String issuer;

    OpenIdProvider(Data data) {
        this.data = data;
        random.nextBytes(key);
    }

    void register(Http.Router router, String baseUrl) {
        issuer = baseUrl + "auth/realms/portal";
        router.addOpen("GET", PATH + "auth", this::authorize);
        router.addOpen("POST", PATH + "token", this::token);
        router.addOpen("GET", PATH + "logout", this::logout);
        router.addOpen("POST", PATH + "logout", this::logout);
    }

    private Http.Reply authorize(Http.Call call) {
        String redirectUri = call.query.get("redirect_uri");
        String clientId = call.query.get("client_id");
        // Any client_id and redirect_uri are taken as given here. Keycloak, by contrast, rejects a
        // client it does not know, and a redirect_uri not registered for that client, before it
        // redirects anywhere.
        if (redirectUri == null || clientId == null) {
            return error(400, "invalid_request", "client_id and redirect_uri are required");
        }
        String state = call.query.get("state");
        if (!"code".equals(call.query.get("response_type"))) {
            return redirectError(redirectUri, state, "unsupported_response_type", "Only response_type=code is supported");
        }
        Data.User user = data.byLogin(call.query.get("login_hint"));
        if (user == null) {
            return redirectError(redirectUri, state, "access_denied", "Unknown user " + call.query.get("login_hint"));
        }
        Grant grant = new Grant();
        grant.user = user;
        grant.clientId = clientId;
        grant.redirectUri = redirectUri;
        grant.challenge = call.query.get("code_challenge");
        grant.challengeMethod = call.query.getOrDefault("code_challenge_method", "plain");
        grant.scope = call.query.getOrDefault("scope", "openid");
        grant.expiresAt = now() + CODE_SECONDS;
        String code = randomToken();
        codes.put(code, grant);
        return Http.Reply.redirect(withParams(redirectUri, "code", code, "state", state));
    }

    private Http.Reply token(Http.Call call) throws GeneralSecurityException {
        Map<String, String> form = call.form();
        String grantType = form.get("grant_type");
        if ("authorization_code".equals(grantType)) {
            Grant grant = codes.remove(form.getOrDefault("code", ""));
            if (grant == null || grant.expiresAt < now()) {
                return error(400, "invalid_grant", "Code not valid");
            }
            if (!grant.redirectUri.equals(form.get("redirect_uri"))) {
                return error(400, "invalid_grant", "Incorrect redirect_uri");
            }
            if (!grant.clientId.equals(form.get("client_id"))) {
                return error(400, "invalid_grant", "Code was issued to another client");
            }
            if (grant.challenge != null && !grant.challenge.equals(challengeOf(form.get("code_verifier"), grant.challengeMethod))) {
                return error(400, "invalid_grant", "PKCE verification failed");
            }
            Session session = new Session();
            session.user = grant.user;
            session.clientId = grant.clientId;
            session.scope = grant.scope;
            return Http.Reply.json(tokens(session)).header("Cache-Control", "no-store");
        }
        if ("refresh_token".equals(grantType)) {
            Session session = sessions.get(form.getOrDefault("refresh_token", ""));
            if (session == null) {
                return error(400, "invalid_grant", "Invalid refresh token");
            }
            if (session.clientId != null && !session.clientId.equals(form.get("client_id"))) {
                return error(400, "invalid_grant", "Token was issued to another client");
            }
            return Http.Reply.json(tokens(session)).header("Cache-Control", "no-store");
        }
        return error(400, "unsupported_grant_type", "Unsupported grant_type " + grantType);
    }

    /** Ends the session of the refresh token given (if any), then returns to the app when asked. */
    private Http.Reply logout(Http.Call call) {
        Map<String, String> params = new HashMap<>(call.query);
        if ("POST".equals(call.method)) {
            params.putAll(call.form());
        }
        String refreshToken = params.get("refresh_token");
        if (refreshToken != null && sessions.remove(refreshToken) == null) {
            return error(400, "invalid_grant", "Invalid refresh token");
        }
        String redirectUri = params.get("post_logout_redirect_uri");
        if (redirectUri != null) {
            return Http.Reply.redirect(withParams(redirectUri, "state", params.get("state")));
        }
        return Http.Reply.empty(204);
    }

    /**
     * A token response for the user, as the token endpoint answers it, without the browser step
     * (for tests and the start). Its refresh token is not bound to a client.
     */
    JsonObject tokensFor(Data.User user) throws GeneralSecurityException {
        Session session = new Session();
        session.user = user;
        session.scope = "openid";
        return tokens(session);
    }

    /** The user whose valid access token the Authorization header carries; null if none does. */
    Data.User userOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String[] parts = authorization.substring("Bearer ".length()).trim().split("\\.");
        try {
            if (parts.length != 3 || !MessageDigest.isEqual(sign(parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII),
                    parts[2].getBytes(StandardCharsets.US_ASCII))) {
                return null;
            }
            JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (payload.get("exp").getAsLong() <= now()) {
                return null;
            }
            return data.bySub(Data.string(payload, "sub"));
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    private JsonObject tokens(Session session) throws GeneralSecurityException {
        // The refresh token is an opaque random string that is only a key into sessions, whereas
        // Keycloak issues refresh tokens as signed JWTs.
        String refreshToken = randomToken();
        sessions.put(refreshToken, session);
        // This reply never carries an id_token, though an OpenID Connect provider such as Keycloak
        // returns one from the code exchange when the scope includes openid. It also leaves out
        // Keycloak's refresh_expires_in.
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", accessToken(session));
        reply.addProperty("token_type", "Bearer");
        reply.addProperty("expires_in", ACCESS_TOKEN_SECONDS);
        reply.addProperty("refresh_token", refreshToken);
        reply.addProperty("scope", session.scope);
        return reply;
    }

    private String accessToken(Session session) throws GeneralSecurityException {
        Data.User user = session.user;
        long now = now();
        JsonObject payload = new JsonObject();
        payload.addProperty("exp", now + ACCESS_TOKEN_SECONDS);
        payload.addProperty("iat", now);
        payload.addProperty("jti", UUID.randomUUID().toString());
        payload.addProperty("iss", issuer);
        payload.addProperty("sub", user.sub());
        payload.addProperty("typ", "Bearer");
        payload.addProperty("azp", session.clientId);
        JsonObject realmAccess = new JsonObject();
        realmAccess.add("roles", user.json.has("roles") ? user.json.get("roles").deepCopy() : new JsonArray());
        payload.add("realm_access", realmAccess);
        payload.addProperty("scope", session.scope);
        payload.addProperty("email", user.email());
        payload.addProperty("preferred_username", user.username());
        JsonElement groups = user.json.get("groups");
        payload.add("group_ids", groups != null ? groups.deepCopy() : new JsonArray());
        String unsigned = base64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + base64(payload.toString().getBytes(StandardCharsets.UTF_8));
        return unsigned + "." + sign(unsigned);
    }

    private String sign(String unsigned) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return base64(mac.doFinal(unsigned.getBytes(StandardCharsets.US_ASCII)));
    }

    private static String challengeOf(String verifier, String method) throws GeneralSecurityException {
        if (verifier == null) {
            return null;
        }
        if ("S256".equals(method)) {
            return base64(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        }
        return verifier;
    }

    private String randomToken() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return base64(bytes);
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Http.Reply error(int status, String error, String description) {
        JsonObject json = new JsonObject();
        json.addProperty("error", error);
        json.addProperty("error_description", description);
        return Http.Reply.json(status, json);
    }

    private static Http.Reply redirectError(String redirectUri, String state, String error, String description) {
        return Http.Reply.redirect(withParams(redirectUri, "error", error, "error_description", description, "state", state));
    }

    /** The URI with the given name/value pairs added to its query; null values are left out. */
    private static String withParams(String uri, String... pairs) {
        StringBuilder result = new StringBuilder(uri);
        char separator = uri.contains("?") ? '&' : '?';
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                result.append(separator).append(pairs[i]).append('=')
                        .append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
                separator = '&';
            }
        }
        return result.toString();
    }
}
