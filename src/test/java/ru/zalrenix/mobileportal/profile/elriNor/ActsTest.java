package ru.zalrenix.mobileportal.profile.elriNor;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import testing.AppHarness;

@RunWith(RobolectricTestRunner.class)
public class ActsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stop() {
        AppHarness.stopServer();
    }

    @Test
    public void explore() throws Exception {
        MainActivity a = AppHarness.signIn("petrova.an@university.example").get();
        AppHarness.waitForFirstScreen(a);
        a.findViewById(R.id.profileFragment).performClick();
        AppHarness.waitUntil(() -> a.findViewById(R.id.layoutElriNor) != null);
        a.findViewById(R.id.layoutElriNor).performClick();
        AppHarness.waitUntil(() -> AppHarness.currentFragment(a) instanceof ElriNorFragment);
        AppHarness.waitForFirstScreen(a);
        ElriNorFragment f = (ElriNorFragment) AppHarness.currentFragment(a);
        System.out.println("TITLE " + ((TextView) a.findViewById(R.id.firstCardTitle)).getText());
        System.out.println("SUM " + ((TextView) a.findViewById(R.id.firstCardValue)).getText());
        System.out.println("HOURS " + ((TextView) a.findViewById(R.id.secondCardValue)).getText());
        System.out.println("TABS " + f.actsTabFirst.first.getItemCount() + " " + f.actsTabFourth.first.getItemCount() + " " + f.actsTabSixth.first.getItemCount());
        System.out.println("TOASTS " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        AppHarness.screenshot(a, new java.io.File("/tmp/t9-acts.png"));
    }
}
