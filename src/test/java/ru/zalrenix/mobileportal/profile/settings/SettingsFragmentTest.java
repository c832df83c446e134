/*
 * Checks that the settings screen writes its choices where the rest of the app reads them. Two
 * notification switches are toggled and a theme is picked from a dialog, and the values are then
 * read back through AppPreferences and the default SharedPreferences.
 */
package ru.zalrenix.mobileportal.profile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.storage.AppPreferences;
import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.profile.ProfileScreens;
import testing.AppHarness;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Before
    public void server() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void stop() {
        AppHarness.stopServer();
    }

    @Test
    public void theSettingsWriteTheThemeAndTheNotificationSwitches() throws Exception {
        MainActivity activity = ProfileScreens.openProfile("100234@students.university.example");
        SettingsFragment screen = ProfileScreens.tap(activity, R.id.layoutSettings, SettingsFragment.class);
        // One click flips each switch; the assertions below expect both notification switches to
        // be off afterwards.
        screen.findPreference("SERIALIZED_NOTIFICATION_V2").performClick();
        screen.findPreference("SERIALIZED_MAIL_NOTIFICATION_V2").performClick();
        screen.findPreference("SERIALIZED_THEME_SCHEMA_V2").performClick();
        AlertDialog themes = ProfileScreens.dialog(AlertDialog.class);
        // Picks the first theme in the list; performItemClick with a null view still reaches the
        // list's item click listener.
        themes.getListView().performItemClick(null, 0, 0);
        // Drains the main looper so work posted by the dialog choice has run before the values are
        // read.
        AppHarness.idle();

        // Read as the push service and MyApplication read them.
        AppPreferences preferences = new AppPreferences(activity);
        assertFalse(preferences.isNotificationEnabled());
        assertFalse(preferences.isMailNotificationEnabled());
        // The theme is read from the raw default preferences under the same key the preference
        // uses.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("night", settings.getString("SERIALIZED_THEME_SCHEMA_V2", null));
    }
}
