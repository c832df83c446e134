/*
 * Immutable holder for the connection builder, browser matcher and secure flag used by
 * authorization requests, created only through AuthSettingsBuilder. The builder starts from
 * AppAuth's DefaultConnectionBuilder and AnyBrowserMatcher with secure set to false, and DEFAULT
 * holds exactly those values.
 */
package auth;

import androidx.annotation.NonNull;

import net.openid.appauth.browser.AnyBrowserMatcher;
import net.openid.appauth.browser.BrowserMatcher;
import net.openid.appauth.connectivity.ConnectionBuilder;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

public class AuthSettings {

    /**
     * Built once when the class loads, from the builder's defaults.
     */
    public static final AuthSettings DEFAULT = new AuthSettingsBuilder().build();

    @NonNull
    private final ConnectionBuilder serviceConfig;

    @NonNull
    private final BrowserMatcher authMethod;

    @NonNull
    public ConnectionBuilder getServiceConfig() {
        return serviceConfig;
    }

    @NonNull
    public BrowserMatcher getAuthMethod() {
        return authMethod;
    }

    public boolean isSecure() {
        return secure;
    }

    private final boolean secure;

    /**
     * secure arrives as a Boolean and is unboxed into a primitive field; build passes its
     * primitive flag, so the value is never null here.
     */
    private AuthSettings(@NonNull ConnectionBuilder serviceConfig,
                         @NonNull BrowserMatcher authMethod,
                         Boolean secure) {
        this.serviceConfig = serviceConfig;
        this.authMethod = authMethod;
        this.secure = secure;
    }

    public static class AuthSettingsBuilder {

        private ConnectionBuilder serviceConfig = DefaultConnectionBuilder.INSTANCE;

        private BrowserMatcher authMethod = AnyBrowserMatcher.INSTANCE;

        private boolean secure;

        @NonNull
        public AuthSettings build() {
            return new AuthSettings(
                    serviceConfig,
                    authMethod,
                    secure);
        }
    }
}
