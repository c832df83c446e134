package ru.zalrenix.mobileportal.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import testing.AppHarness;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stop() {
        AppHarness.stopServer();
    }

    /** Signs in and opens the profile tab of the bottom navigation. */
    static MainActivity openProfile(String login) throws Exception {
        ActivityController<MainActivity> main = AppHarness.signIn(login);
        MainActivity activity = main.get();
        AppHarness.waitForFirstScreen(activity);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.profileFragment);
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof ProfileFragment);
        return activity;
    }

    @Test
    public void theProfileHomeShowsTheAccountAndTheUnreadMailCount() throws Exception {
        MainActivity activity = openProfile("100234@students.university.example");
        TextView name = activity.findViewById(R.id.displayName);
        TextView unread = activity.findViewById(R.id.tvCountUnreadMessages);
        AppHarness.waitUntil(() -> "Иванов Иван".contentEquals(name.getText()) && unread.getVisibility() == View.VISIBLE);
        ChipGroup chips = activity.findViewById(R.id.listChipGroup);
        assertEquals(1, chips.getChildCount());
        assertEquals("ИВТ-21", ((Chip) chips.getChildAt(0)).getText().toString());
        assertEquals("1", unread.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutContract).getVisibility());
    }
}
