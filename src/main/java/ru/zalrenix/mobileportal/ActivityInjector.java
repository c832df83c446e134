/*
 * Static setters that each write one argument into a field of the given BaseActivity (component,
 * session store or authentication manager), replacing any earlier value.
 */
package ru.zalrenix.mobileportal;

import app.auth.AuthenticationManager;
import core.ActivityComponent;
import app.storage.DataStore;

public final class ActivityInjector {
    public static void setComponent(BaseActivity activity, ActivityComponent component) {
        activity.injectedComponent = component;
    }

    public static void setSession(BaseActivity activity, DataStore dataStore) {
        activity.userSession = dataStore;
    }

    public static void setGateway(BaseActivity activity, AuthenticationManager gateway) {
        activity.serviceGateway = gateway;
    }
}
