package ru.zalrenix.mobileportal;

import static org.junit.Assert.assertEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.AppHarness;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stop() {
        AppHarness.stopServer();
    }

    @Test
    public void aStudentSignsInAndLandsOnTheStudentShell() throws Exception {
        ActivityController<MainActivity> main = AppHarness.signIn("100234@students.university.example");
        AppHarness.waitForFirstScreen(main.get());
        assertEquals(R.id.gradeBookFragment, AppHarness.nav(main.get()).getCurrentDestination().getId());
    }
}
