/*
 * Holds the application object and derives services from it: preferences built on the application,
 * a DataStore built on preferences, an AuthenticationManager, and a token authenticator and a
 * request interceptor each built on a manager. Methods that need another object take it as a
 * parameter instead of calling the other provide method, so the caller decides which instance is
 * shared.
 */
package app.di2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.auth.AuthInterceptor;
import app.auth.AuthenticationManager;
import app.storage.AppPreferences;
import app.storage.DataStore;
import app.storage.TokenAuthenticator;

import ru.zalrenix.mobileportal.MyApplication;

/**
 * Module for the application level. Its package-private provide methods are called by the
 * factories in this package and build a new object on every call.
 */
public class AppModule {

    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @NonNull
    AppPreferences provideAppPreferences() {
        return new AppPreferences(application);
    }

    @NonNull
    DataStore provideUserSession(AppPreferences preferences) {
        return new DataStore(preferences);
    }

    @NonNull
    AuthenticationManager provideSession() {
        return new AuthenticationManager(application);
    }

    @NonNull
    TokenAuthenticator provideTokenAuthenticator(AuthenticationManager session) {
        return new TokenAuthenticator(session);
    }

    @NonNull
    AuthInterceptor provideAuthInterceptor(AuthenticationManager session) {
        return new AuthInterceptor(session);
    }

    @NonNull
    Context provideContext() {
        return application;
    }

    @NonNull
    MyApplication provideApplication() {
        return application;
    }
}
