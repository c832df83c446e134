/*
 * Checks the profile home for a student, a teacher and a login with an unpaid contract, plus its
 * row navigation, offline cache and logout. Every test signs in through ProfileScreens.openProfile
 * and waits on visible view state before asserting, since the loads finish asynchronously. The
 * cache test depends on call order. A SNILS is saved online, the profile reloads and stores the
 * account, and only then is the server stopped, so the offline screens must show the stored copy.
 * The logout test hands the end-session activity its result by hand, because Robolectric records
 * started activities without running them.
 */
package ru.zalrenix.mobileportal.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ru.zalrenix.mobileportal.LoginActivity;
import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.profile.payload.Account;
import testing.AppHarness;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private static final String STUDENT = "100234@students.university.example";

    @Before
    public void server() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void stop() {
        AppHarness.stopServer();
    }

    @Test
    public void theProfileHomeShowsTheAccountPhotoAndUnreadMailCount() throws Exception {
        // Waits for the name, the unread count and a decoded photo bitmap together, because they
        // come from separate loads that can finish in any order.
        MainActivity activity = ProfileScreens.openProfile(STUDENT);
        TextView name = activity.findViewById(R.id.displayName);
        TextView unread = activity.findViewById(R.id.tvCountUnreadMessages);
        ImageView photo = activity.findViewById(R.id.imageProfile);
        AppHarness.waitUntil(() -> "Иванов Иван".contentEquals(name.getText()) && unread.getVisibility() == View.VISIBLE
                && photo.getDrawable() instanceof BitmapDrawable);
        ChipGroup chips = activity.findViewById(R.id.listChipGroup);
        // The chip group holds one chip per group, and this student has exactly one.
        assertEquals(1, chips.getChildCount());
        assertEquals("ИВТ-21", ((Chip) chips.getChildAt(0)).getText().toString());
        assertEquals("1", unread.getText().toString());
        // Checks the decoded bitmap's pixel width as well as its type, so an arbitrary bitmap
        // drawable would not pass.
        assertEquals(8, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        // A student sees the contract row and not the acts row; the teacher test checks the
        // reverse.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutContract).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutElriNor).getVisibility());
    }

    @Test
    public void theRowsOpenTheirScreens() throws Exception {
        MainActivity activity = ProfileScreens.openProfile(STUDENT);
        // Each pair is a profile row's view id and the navigation destination id that tapping it
        // must reach.
        int[][] rows = {
                {R.id.layoutMyData, R.id.personalDataFragment},
                {R.id.layoutContact_us, R.id.contactUsFragment},
                {R.id.layoutSettings, R.id.settingsFragment},
                {R.id.imageProfile, R.id.profilePhotoFragment},
                {R.id.lay_mail_365, R.id.mailFragment},
                {R.id.layoutContract, R.id.financeListFragment},
                {R.id.layoutRating, R.id.brsStudentFragment},
                {R.id.layoutNotification, R.id.messagesFragment},
        };
        for (int[] row : rows) {
            activity.findViewById(row[0]).performClick();
            // Compares destination ids, so a row that opens a wrong destination fails even if a
            // fragment did appear.
            AppHarness.waitUntil(() -> AppHarness.nav(activity).getCurrentDestination().getId() == row[1]);
            AppHarness.nav(activity).popBackStack();
            // Waits until the profile fragment is current and its view is inflated again, since
            // clicking the next row earlier would find no view or land on the outgoing screen.
            AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof ProfileFragment
                    && activity.findViewById(R.id.layoutMyData) != null);
        }
    }

    @Test
    public void aTeacherSeesTheActsAndGuideRowsInsteadOfContractAndRating() throws Exception {
        MainActivity activity = ProfileScreens.openProfile("petrova.an@university.example");
        TextView unread = activity.findViewById(R.id.tvCountUnreadMessages);
        AppHarness.waitUntil(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("1", unread.getText().toString());
        // For the teacher, the acts and guide rows are shown and the contract and rating rows are
        // hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutElriNor).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutTeacherGuide).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutContract).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutRating).getVisibility());
    }

    @Test
    public void anUnpaidContractShowsTheDebtNotice() throws Exception {
        // The abiturient's contract has no schedule and nothing paid of its cost.
        MainActivity activity = ProfileScreens.openProfile("smirnova.ea@university.example");
        TextView debt = activity.findViewById(R.id.tvDebtMessage);
        // The debt notice is set only after the contract loads, so the test waits for it instead
        // of asserting at once.
        AppHarness.waitUntil(() -> debt.getVisibility() == View.VISIBLE);
        assertEquals("У вас есть задолженность по оплате", debt.getText().toString());
        // For this login the unread counter stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tvCountUnreadMessages).getVisibility());
    }

    @Test
    public void withTheServerGoneTheLatestCachedAccountIsShown() throws Exception {
        MainActivity activity = ProfileScreens.openProfile(STUDENT);
        // Lets the first account load end before a later save changes the account.
        AppHarness.waitUntil(() -> "Иванов Иван".contentEquals(((TextView) activity.findViewById(R.id.displayName)).getText()));
        // A SNILS saved after the first load; the profile's next load stores the account again.
        PersonalDataFragment data = ProfileScreens.tap(activity, R.id.layoutMyData, PersonalDataFragment.class);
        // The save updates the server, and the reload in backToProfile stores the account with the
        // new SNILS; that stored copy is what the offline screen must show.
        ProfileScreens.enterSnils(data, "123-456-789 12");
        AppHarness.waitUntil(() -> "123-456-789 12".equals(ProfileScreens.text(data.requireView(), R.id.snils)));
        backToProfile(activity);

        // From here every request fails, so the screens can show only stored data.
        AppHarness.server.stop();
        PersonalDataFragment offline = ProfileScreens.tap(activity, R.id.layoutMyData, PersonalDataFragment.class);
        // The shimmer turning invisible marks the end of loading even though the request failed,
        // so the SNILS field can now be read.
        AppHarness.waitUntil(() -> offline.requireView().findViewById(R.id.shimmer_snils).getVisibility() == View.INVISIBLE);
        assertEquals("123-456-789 12", ProfileScreens.text(offline.requireView(), R.id.snils));
        backToProfile(activity);
        TextView name = activity.findViewById(R.id.displayName);
        // After its failed reload the profile home still shows the stored name and keeps it
        // visible.
        assertEquals("Иванов Иван", name.getText().toString());
        assertEquals(View.VISIBLE, name.getVisibility());
    }

    /** Goes back to the profile home and waits for its account load to end. */
    private static void backToProfile(MainActivity activity) {
        AppHarness.nav(activity).popBackStack();
        // Waiting for the name shimmer to hide means the profile's reload, which stores the
        // account, has finished before the caller stops the server or taps on.
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof ProfileFragment
                && activity.findViewById(R.id.shimmerName).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void loggingOutEndsTheSessionAndClearsTheStoredData() throws Exception {
        MainActivity activity = ProfileScreens.openProfile(STUDENT);
        AppHarness.waitUntil(() -> "Иванов Иван".contentEquals(((TextView) activity.findViewById(R.id.displayName)).getText()));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The logout item must be visible in the toolbar menu while the profile is shown.
        assertTrue(toolbar.getMenu().findItem(R.id.logout).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.logout, 0);
        // Confirms the logout dialog; idle then lets the click's work run.
        ProfileScreens.dialog(AlertDialog.class).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.idle();

        // The provider's end-session page answers; the app then clears the session and opens sign-in.
        ShadowActivity shadow = shadowOf(activity);
        // The end-session page is started for a result; null would mean logout never got that far.
        ShadowActivity.IntentForResult endSession = shadow.getNextStartedActivityForResult();
        assertNotNull(endSession);
        // Delivers RESULT_OK as the provider page would; the app's handling of it must clear the
        // data and start sign-in.
        shadow.receiveResult(endSession.intent, Activity.RESULT_OK, new Intent());
        AppHarness.idle();
        Intent next = shadow.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // After logout, the stored access token preference is gone and Realm holds no Account.
        assertNull(PreferenceManager.getDefaultSharedPreferences(activity).getString("SERIALIZED_ACCESSTOKEN", null));
        // try-with-resources closes the Realm instance that getDefaultInstance opened, as Realm
        // requires for every instance.
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNull(realm.where(Account.class).findFirst());
        }
    }
}
