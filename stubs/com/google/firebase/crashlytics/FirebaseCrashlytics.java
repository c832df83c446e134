// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (the real one needs its Gradle plugin's
// build id and Google's servers). Nothing is reported. Only the members the app calls.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /**
     * Empty here; Crashlytics attaches this identifier to later crash reports.
     */
    public void setUserId(String identifier) {
    }
}
