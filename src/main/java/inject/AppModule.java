/*
 * Builds the app-level objects in a fixed chain: a theme-based ColorResolver from the application,
 * then UserPreferences from that resolver and Firebase Remote Config, then PaymentDataStore from
 * UserPreferences.
 */
package inject;

import app.common.ColorResolver;
import app.common.ThemeColorResolver;

import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import payment.UserPreferences;
import payment.store.PaymentDataStore;

import ru.zalrenix.mobileportal.MyApplication;

/**
 * This module provides the dependencies for the app level.
 */
public class AppModule {

    @NonNull
    ColorResolver provideStorage(MyApplication app) {
        return new ThemeColorResolver(app);
    }

    @NonNull
    UserPreferences provideService(MyApplication app, ColorResolver resolver) {
        // Each call creates a new UserPreferences. Remote Config comes from the getInstance
        // singleton, not from a parameter.
        return new UserPreferences(app, resolver, FirebaseRemoteConfig.getInstance());
    }

    @NonNull
    PaymentDataStore provideRepository(MyApplication app, UserPreferences service) {
        return new PaymentDataStore(app, service);
    }

}
