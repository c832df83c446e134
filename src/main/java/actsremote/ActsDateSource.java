/*
 * Keeps the Application passed to its constructor in a private final field and offers no methods
 * beyond that constructor.
 */
package actsremote;

import android.app.Application;

/**
 * Made by the acts DI module from the Application and handed to the acts view model factory. No
 * member of it is called anywhere in the app.
 */
public class ActsDateSource {

    private final Application application;

    public ActsDateSource(Application application) {
        this.application = application;
    }
}
