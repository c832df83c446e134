package auth;

import androidx.annotation.NonNull;

import authmethod.AuthMethod;
import authmethod.AuthMethodDefaults;
import config.ServiceConfig;
import config.ServiceConfigDefaults;

public class AuthSettings {

    /**
     * Built from an untouched builder: default config, default method, secure false.
     */
    public static final AuthSettings DEFAULT = new AuthSettingsBuilder().build();

    @NonNull
    private final ServiceConfig serviceConfig;

    @NonNull
    private final AuthMethod authMethod;

    @NonNull
    public ServiceConfig getServiceConfig() {
        return serviceConfig;
    }

    @NonNull
    public AuthMethod getAuthMethod() {
        return authMethod;
    }

    public boolean isSecure() {
        return secure;
    }

    private final boolean secure;

    /**
     * secure is boxed and unboxed here; build() always passes a primitive, so it is never null.
     */
    private AuthSettings(@NonNull ServiceConfig serviceConfig,
                         @NonNull AuthMethod authMethod,
                         Boolean secure) {
        this.serviceConfig = serviceConfig;
        this.authMethod = authMethod;
        this.secure = secure;
    }

    public static class AuthSettingsBuilder {

        private ServiceConfig serviceConfig = ServiceConfigDefaults.DEFAULT;

        private AuthMethod authMethod = AuthMethodDefaults.DEFAULT;

        private boolean secure;

        /**
         * With no setters, every build returns the default values.
         */
        @NonNull
        public AuthSettings build() {
            return new AuthSettings(
                    serviceConfig,
                    authMethod,
                    secure);
        }
    }
}
