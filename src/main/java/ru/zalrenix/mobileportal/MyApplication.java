/*
 * Process-wide setup that runs before any activity. It applies the saved night-mode choice, builds
 * the dependency component that activities read through the static getter, configures and opens
 * the default Realm database, and starts a Remote Config fetch-and-activate whose outcome is only
 * logged.
 */
package ru.zalrenix.mobileportal;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import app.di2.AppComponent;
import app.di2.AppModule;
import app.di2.AppComponentBuilder;
import app.di2.NetworkModule;
import app.storage.LazUrlMigration;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class MyApplication extends Application {

    private static AppComponent appComponent;

    /**
     * Returns null until onCreate below has built the component; BaseActivity.onCreate depends on
     * it.
     */
    public static AppComponent getAppComponent() {
        return appComponent;
    }

    // Firebase remote config
    private static void onConfigFetched(Task<Boolean> task) {
        // A true result means the fetched values were activated by this call; false means there
        // was nothing new to activate.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("MyApplication", "Config params updated: " + updated);
        } else {
            Log.d("MyApplication", "Fetch failed: ");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set light|dark theme
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The mode is applied only when the key exists, and a value other than the three listed
        // leaves the default mode unchanged.
        if (settings.contains("SERIALIZED_THEME_SCHEMA_V2")) {
            String theme = settings.getString("SERIALIZED_THEME_SCHEMA_V2", "system");
            switch(theme) {
                case "night": AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); break;
                case "light": AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); break;
                case "system": AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM); break;
            }
        }

        appComponent = AppComponentBuilder
                .builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule())
                .build();

        Realm.init(this);

        // The schema version is 2, and LazUrlMigration upgrades a database file written with an
        // older schema.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("mfua.realm_390")
                .schemaVersion(2L)
                .migration(new LazUrlMigration())
                .build();

        Realm.setDefaultConfiguration(realmConfig);
        // Opening the default instance here applies the configuration and runs any pending
        // migration before a screen reads the database.
        Realm.getDefaultInstance();

        // Firebase remote config
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // With a one-hour minimum interval, fetches made within an hour of the last one are served
        // from the cache. The defaults and settings are applied asynchronously, and the fetch does
        // not wait for them.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(MyApplication::onConfigFetched);
    }

}
