package ru.zalrenix.mobileportal.gradebook;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.zalrenix.mobileportal.MainActivity;
import testing.AppHarness;
import testing.ViewTree;

@RunWith(RobolectricTestRunner.class)
public class GradeBookFragmentTest {

    private MainActivity activity;
    private GradeBookFragment screen;

    @Before
    public void signIn() throws Exception {
        AppHarness.startServer();
        activity = AppHarness.signIn("100234@students.university.example").get();
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof GradeBookFragment);
        screen = (GradeBookFragment) AppHarness.currentFragment(activity);
        AppHarness.waitUntil(() -> screen.allList.getAdapter().getItemCount() > 0);
    }

    @After
    public void stop() {
        AppHarness.stopServer();
    }

    @Test
    public void explore() {
        AppHarness.idle();
        System.out.println("ALL " + ViewTree.texts(screen.allList));
        System.out.println("PASSED " + ViewTree.texts(screen.passedList));
        System.out.println("COURSES " + ViewTree.texts(screen.coursesList));
        System.out.println("ROOT " + ViewTree.texts(screen.getView()));
    }
}
