/*
 * Runs the OAuth authorization-code login through AppAuth, stores the resulting AuthState as JSON
 * in private shared preferences, and keeps an in-memory copy for fast reads. A login starts with
 * startLogin, whose activity result is passed to handleAuthResult; that method exchanges the code
 * for tokens and saves the state. getFreshAccessToken refreshes tokens on the calling thread and
 * blocks until AppAuth's asynchronous callback finishes. It coordinates concurrent callers through
 * tokenLock, its condition and the refreshing flag. Claims such as email, groups and realm roles
 * are read by decoding an ID token string.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.EndSessionRequest;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;

import app.di2.ServerAddress;

public class AuthenticationManager {

    private final AuthorizationService appAuthService;
    private final SharedPreferences prefs;

    private final ReentrantLock refreshLock = new ReentrantLock();
    /**
     * In-memory copy of the last loaded or saved state; stays null until preferences yield a valid
     * state or saveAuthState runs.
     */
    private final AtomicReference<AuthState> cachedState = new AtomicReference<>();

    private final ReentrantLock tokenLock = new ReentrantLock();
    /**
     * Signalled by finishRefresh so threads waiting on an in-progress refresh can reread
     * refreshing and freshToken.
     */
    private final Condition tokenRefreshed = tokenLock.newCondition();

    /**
     * True from the moment a caller starts a refresh until finishRefresh runs; written only while
     * tokenLock is held.
     */
    private volatile boolean refreshing = false;
    /**
     * Result of the latest refresh: null when it failed, was skipped or is still running.
     */
    private volatile String freshToken = null;

    public AuthenticationManager(Context context) {
        // The service is built once and reused for authorization, token and end-session requests.
        this.appAuthService = new AuthorizationService(context, ServerAddress.appAuthConfiguration());
        this.prefs = context.getSharedPreferences("auth_store", Context.MODE_PRIVATE);
    }

    public AuthState getAuthState() {
        AuthState state = cachedState.get();
        if (state != null) return state;

        // On a cache miss, fall back to the JSON stored under "auth_state".
        String json = prefs.getString("auth_state", null);
        // An empty AuthState returned here is not cached, so later calls check preferences again
        // until a state is saved.
        if (json == null) return new AuthState();
        try {
            state = AuthState.jsonDeserialize(json);
            cachedState.set(state);
            return state;
        } catch (JSONException e) {
            Log.e("AuthenticationManager", "Failed to deserialize auth state", e);
            return new AuthState();
        }
    }

    public void saveAuthState(AuthState state) {
        // apply() updates the preferences in memory at once and writes to disk in the background.
        // The cache is set too, so getAuthState returns the new state without deserializing.
        prefs.edit().putString("auth_state", state.jsonSerializeString()).apply();
        cachedState.set(state);
    }

    /**
     * 使用AppAuth库生成登录页面来执行登录流程。跳转到OAuth2.0的登录界面;
     * 通过AuthorizationService来启动授权请求。授权请求会返回一个授权码，用于后续的令牌交换
     * 创建 AuthorizationRequest 用来启动授权流程
     *
     * @param fragment    登陆界面
     * @param requestCode 启动授权界面时传递的请求码
     */
    public void startLogin(final Activity fragment, final int requestCode, final String loginHint) {
        // 创建AuthorizationServiceConfiguration
        AuthorizationServiceConfiguration serviceConfiguration = new AuthorizationServiceConfiguration(
          Uri.parse(ServerAddress.url("https://auth.example/auth/realms/portal/protocol/openid-connect/auth")), // 授权端点
          Uri.parse(ServerAddress.url("https://auth.example/auth/realms/portal/protocol/openid-connect/token")), // 令牌端点
          Uri.parse(ServerAddress.url("https://auth.example/auth/realms/portal/clients-registrations/openid-connect")), // 注册端点（可选）
          Uri.parse(ServerAddress.url("https://auth.example/auth/realms/portal/protocol/openid-connect/logout")) // 结束会话端点（可选）
        );
        // 创建授权请求
        final AuthorizationRequest authRequest = new AuthorizationRequest.Builder(
          serviceConfiguration, // 服务配置
          "YOUR_CLIENT_ID",     // 客户端ID
          "code",               // 响应类型为授权码
          Uri.parse("x-keycloak-mobileportal://auth.example/oauth2redirect") // 回调URI
        ).setLoginHint(loginHint) // login_hint
          .setScope("openid").build();
        // 发起登录请求
        fragment.startActivityForResult(appAuthService.getAuthorizationRequestIntent(authRequest), requestCode);
    }


    /**
     * Reads the authorization result out of the returned Intent. The callback fires later, after
     * the asynchronous token exchange, or right away when there is no authorization response.
     */
    public void handleAuthResult(Intent data, AuthCallback callback) {
        AuthorizationResponse authResponse = AuthorizationResponse.fromIntent(data);
        AuthorizationException authException = AuthorizationException.fromIntent(data);
        if (authResponse != null) {
            // The state is kept local until tokens arrive, so a failed exchange leaves the saved
            // state untouched.
            AuthState authState = new AuthState(authResponse, authException);

            appAuthService.performTokenRequest(authResponse.createTokenExchangeRequest(), (tokenResponse, tokenException) ->
              handleAuthorizationResponse(authState, callback, tokenResponse, tokenException)
            );
        } else {
            // Prefers the server's error description and falls back to a fixed message when the
            // Intent carries no exception.
            callback.onError(authException != null ? authException.errorDescription : "Authorization failed");
        }
    }

    /**
     * Runs on AppAuth's token callback; only a non-null token response is merged, saved and
     * reported with its access token.
     */
    private void handleAuthorizationResponse(AuthState state, AuthCallback callback, TokenResponse tokenResponse, AuthorizationException tokenException) {
        if (tokenResponse != null) {
            state.update(tokenResponse, tokenException);
            saveAuthState(state);
            callback.onSuccess(tokenResponse.accessToken);
        } else {
            callback.onError(tokenException != null ? tokenException.errorDescription : "Unknown error");
        }
    }

    /**
     * 当token过期时，使用refreshToken来获得新的accessToken
     */
    public synchronized String getFreshAccessToken() {
        tokenLock.lock();
        try {
            // A refresh is already in progress, so this caller waits for its result instead of
            // starting a second request.
            if (refreshing) {
                // Wait until current refresh is done
                while (refreshing) {
                    try {
                        tokenRefreshed.await();
                    } catch (InterruptedException e) {
                        Log.e("AuthenticationManager", "Interrupted while waiting for token refresh", e);
                        return null;
                    }
                }
                // Returns whatever finishRefresh stored, which is null if that refresh failed or
                // was skipped.
                return freshToken;
            }
            // Start refresh
            refreshing = true;
            freshToken = null;
        } finally {
            tokenLock.unlock();
        }

        final AuthState authState = getAuthState();
        // Refreshes only when AppAuth reports the access token as due and a refresh token exists.
        // Otherwise finishRefresh(null) clears the flag and wakes waiters, and null is returned.
        if (authState.getNeedsTokenRefresh() && authState.getRefreshToken() != null) {
            TokenRequest request = authState.createTokenRefreshRequest();

            // The latch turns the asynchronous token request into a blocking call; the caller
            // waits until the callback counts it down.
            CountDownLatch latch = new CountDownLatch(1);
            appAuthService.performTokenRequest(request, (response, ex) -> {
                    handleRefreshResponse(authState, latch, response, ex);
                }
            );
            try {
                latch.await();
                Log.w("AuthenticationManager", "refreshTokenSync: await");
            } catch (InterruptedException e) {
                Log.e("AuthenticationManager", "Refresh wait interrupted", e);
                finishRefresh(null);
                return null;
            }

            // finishRefresh ran before countDown, so freshToken already holds this refresh's
            // result here.
            return freshToken;
        } else {
            Log.w("AuthenticationManager", "No refresh needed or refresh token is null.");
            finishRefresh(null);
            return null;
        }
    }

    /**
     * Merges a successful response into the state and persists it; a failure is only logged,
     * leaving the stored state as it was.
     */
    private void handleRefreshResponse(AuthState authState, CountDownLatch latch, TokenResponse tokenResponse, AuthorizationException tokenException) {
        String accessToken = null;

        if (tokenResponse != null) {
            authState.update(tokenResponse, tokenException);
            saveAuthState(authState);
            accessToken = tokenResponse.accessToken;
        } else {
            Log.e("AuthenticationManager", "Token refresh failed", tokenException);
        }

        // Publishing the token before releasing the latch ensures the waiting caller reads the new
        // value.
        finishRefresh(accessToken);
        latch.countDown();
    }

    /**
     * Single exit for every refresh path: it stores the result, clears the flag and wakes all
     * waiters, all under tokenLock.
     */
    private void finishRefresh(String token) {
        tokenLock.lock();
        try {
            this.freshToken = token;
            this.refreshing = false;
            this.tokenRefreshed.signalAll();
        } finally {
            tokenLock.unlock();
        }
    }

    /**
     * Builds a logout request with the ID token as hint and the login redirect URI as the
     * post-logout target; the caller launches the returned Intent.
     */
    public Intent getEndSessionIntent() {
        AuthState authState = getAuthState();
        // Returns null when the current state has no service configuration.
        if (authState == null || authState.getAuthorizationServiceConfiguration() == null) return null;

        // 创建结束会话请求
        EndSessionRequest endSessionRequest = new EndSessionRequest.Builder(authState.getAuthorizationServiceConfiguration())
          .setIdTokenHint(authState.getIdToken())
          .setPostLogoutRedirectUri(Uri.parse("x-keycloak-mobileportal://auth.example/oauth2redirect"))
          .build();

        // 获取结束会话Intent
        return appAuthService.getEndSessionRequestIntent(endSessionRequest);
    }

    public String getEmail(String idTokenStr) {
        return new com.auth0.android.jwt.JWT(idTokenStr).getClaim("email").asString();
    }

    /**
     * Expects group_ids to be a list of objects with an id field, and maps each one to its id
     * string.
     */
    public String[] getGroupIds(String idTokenStr) {
        return new com.auth0.android.jwt.JWT(idTokenStr)
          .getClaim("group_ids").asList(GroupId.class).stream().map(GroupId::getId)
          .toArray(String[]::new);

    }

    public String[] getRealmRoles(String idTokenStr) {
        com.auth0.android.jwt.JWT jwt = new com.auth0.android.jwt.JWT(idTokenStr);
        // realm_access is read as a map, and its roles entry is cast to a string list without
        // checking element types.
        Map<String, Object> contexts = jwt.getClaim("realm_access").asObject(Map.class);
        if (contexts != null && contexts.containsKey("roles")) {
            List<String> roles = (List<String>) contexts.get("roles");
            return roles.toArray(new String[0]);
        }

        // Tokens without realm_access or a roles entry yield an empty array, not null.
        return new String[0];
    }

    /**
     * Replaces the saved state with one rebuilt from the service configuration, copying the last
     * registration response across when non-null. Nothing changes when there is no configuration.
     */
    public void renewState() {
        AuthState authState = getAuthState();
        if (authState != null && authState.getAuthorizationServiceConfiguration() != null) {
            // The rebuilt state keeps only the configuration and any registration. Tokens are
            // dropped, so a later getFreshAccessToken finds no refresh token and returns null.
            AuthState newState = new AuthState(authState.getAuthorizationServiceConfiguration());
            if (authState.getLastRegistrationResponse() != null) {
                newState.update(authState.getLastRegistrationResponse());
            }
            saveAuthState(newState);
        }
    }

}
