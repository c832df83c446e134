/*
 * Drives AppHarness in a fixed order: startServer, signIn, waitForFirstScreen, then screenshot.
 * stopServer always runs last, even when a step throws. Both system properties have defaults, so a
 * plain run signs in as the built-in student address and writes target/start.png relative to the
 * working directory, printing its absolute path.
 */
package testing;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import ru.zalrenix.mobileportal.MainActivity;

/**
 * The start (README): the app under Robolectric as Android starts it, against the stub server with the
 * sample data; signs in as -Dstart.login, waits for the role's first screen and writes it to -Dstart.png.
 * Not a test: surefire runs it only when named with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        AppHarness.startServer();
        try {
            ActivityController<MainActivity> main =
                    AppHarness.signIn(System.getProperty("start.login", "100234@students.university.example"));
            AppHarness.waitForFirstScreen(main.get());
            File png = new File(System.getProperty("start.png", "target/start.png"));
            AppHarness.screenshot(main.get(), png);
            System.out.println("Wrote " + png.getAbsolutePath());
        } finally {
            AppHarness.stopServer();
        }
    }
}
