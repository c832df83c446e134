/*
 * Opens the contact screen from the profile and checks that a contact row and the rector chat
 * button each start an external view intent. A row tap starts its activity at once. The chat first
 * shows a confirmation dialog whose positive button starts it, so the test idles before reading
 * that intent.
 */
package ru.zalrenix.mobileportal.profile.contactus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.profile.ProfileScreens;
import testing.AppHarness;

@RunWith(RobolectricTestRunner.class)
public class ContactUsFragmentTest {

    @Before
    public void server() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void stop() {
        AppHarness.stopServer();
    }

    @Test
    public void theContactsOpenTheirLinksAndTheRectorChatOpensAfterConfirming() throws Exception {
        MainActivity activity = ProfileScreens.openProfile("100234@students.university.example");
        ContactUsFragment screen = ProfileScreens.tap(activity, R.id.layoutContact_us, ContactUsFragment.class);
        // Waits through the fragment's binding for three laid-out rows before reading children by
        // index.
        RecyclerView list = ProfileScreens.rows(screen.binding.getRoot(), screen.binding.contactsList.getId(), 3);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Приёмная комиссия", ProfileScreens.text(list.getChildAt(1), R.id.contact_title));
        list.getChildAt(1).performClick();
        // getNextStartedActivity removes the intent it returns, so the later check sees only the
        // chat's intent.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("tel:+78000000000", opened.getDataString());

        screen.binding.rectorChatButton.performClick();
        AlertDialog dialog = ProfileScreens.dialog(AlertDialog.class);
        assertEquals("Вы можете написать ректору о вопросах учёбы. Открыть чат?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The chat link is started only after confirming, and idle lets the click's work run
        // before the intent is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.idle();
        assertEquals("https://portal.example/rector-chat", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
