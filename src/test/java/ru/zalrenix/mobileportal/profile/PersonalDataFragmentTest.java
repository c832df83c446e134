/*
 * Robolectric tests of the personal-data screen reached from the profile tab: the account fields
 * it shows, saving a SNILS through the input dialog, the dialog after the activity is recreated,
 * and the format-error and failed-save paths. The stub server is started and stopped around each
 * test rather than once per class, so each test runs against its own server instance; the third
 * test's check that the SNILS is still null relies on this. Saves are checked both on screen and
 * by reading the account from the server.
 */
package ru.zalrenix.mobileportal.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import testing.AppHarness;
import testing.ViewTree;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataFragmentTest {

    private static final String STUDENT = "100234@students.university.example";

    @Before
    public void server() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void stop() {
        AppHarness.stopServer();
    }

    private static PersonalDataFragment open() throws Exception {
        MainActivity activity = ProfileScreens.openProfile(STUDENT);
        PersonalDataFragment screen = ProfileScreens.tap(activity, R.id.layoutMyData, PersonalDataFragment.class);
        // The phone number appearing is taken as the sign that the account has loaded.
        AppHarness.waitUntil(() -> "+7 900 000-00-01".equals(ProfileScreens.text(screen.requireView(), R.id.phone)));
        return screen;
    }

    @Test
    public void theAccountIsShownAndAnEnteredSnilsIsSaved() throws Exception {
        PersonalDataFragment screen = open();
        assertEquals("Иванов Иван Игоревич", ProfileScreens.text(screen.requireView(), R.id.fio));
        assertEquals("ИВТ-21", ProfileScreens.text(screen.requireView(), R.id.group));
        assertEquals("100234@students.university.example", ProfileScreens.text(screen.requireView(), R.id.mail));
        // Before a SNILS is entered, the field reads "Не указано" and the button reads "Указать".
        assertEquals("Не указано", ProfileScreens.text(screen.requireView(), R.id.snils));
        assertEquals("Указать", ProfileScreens.text(screen.requireView(), R.id.edit_snils_button));

        AlertDialog input = ProfileScreens.enterSnils(screen, "123-456-789 12");
        AlertDialog result = ProfileScreens.dialog(AlertDialog.class);
        // The latest shown dialog must be a new one, not the input dialog, which shows that the
        // result dialog appeared.
        assertNotSame(input, result);
        assertEquals("123-456-789 12", ProfileScreens.text(screen.requireView(), R.id.snils));
        assertEquals("Информация успешно обновлена. Спасибо!", ((TextView) result.findViewById(android.R.id.message)).getText().toString());
        // The account is read back from the server with the student's token, to prove the save
        // reached the server and not just the screen.
        assertEquals("123-456-789 12", ProfileScreens.server(STUDENT, "api/v1/account/me").getAsJsonObject().get("snils").getAsString());
    }

    @Test
    public void theSnilsDialogStillSavesAfterTheScreenIsRecreated() throws Exception {
        // The controller is kept so the activity can be recreated while the dialog is open.
        ActivityController<MainActivity> controller = AppHarness.signIn(STUDENT);
        ProfileScreens.tap(ProfileScreens.openProfile(controller), R.id.layoutMyData, PersonalDataFragment.class)
                .requireView().findViewById(R.id.edit_snils_button).performClick();
        AppHarness.idle();
        // Recreation rebuilds the activity and restores the dialog fragment; its pattern comes
        // back from saved state, and pressing OK still saves, which shows the screen set the
        // result listener again.
        controller.recreate();
        PersonalDataFragment screen = (PersonalDataFragment) AppHarness.currentFragment(controller.get());
        // The restored dialog is looked up by the tag "dialog_edit" in the child fragment manager
        // of the rebuilt screen.
        AlertDialog input = (AlertDialog) ((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("dialog_edit")).requireDialog();
        ViewTree.all(input.getWindow().getDecorView(), EditText.class).get(0).setText("12345678912");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.waitUntil(() -> "12345678912".equals(ProfileScreens.text(screen.requireView(), R.id.snils)));
        assertEquals("12345678912", ProfileScreens.server(STUDENT, "api/v1/account/me").getAsJsonObject().get("snils").getAsString());
    }

    @Test
    public void aSnilsOfTheWrongFormKeepsTheDialogAndAFailedSaveIsReported() throws Exception {
        PersonalDataFragment screen = open();
        // "12345" fails the pattern, so the dialog stays open and the field shows "Неверный
        // формат", as InputDialogFragment does on a mismatch.
        AlertDialog input = ProfileScreens.enterSnils(screen, "12345");
        assertTrue(input.isShowing());
        TextInputLayout field = ViewTree.all(input.getWindow().getDecorView(), TextInputLayout.class).get(0);
        assertEquals("Неверный формат", String.valueOf(field.getError()));
        assertTrue(ProfileScreens.server(STUDENT, "api/v1/account/me").getAsJsonObject().get("snils").isJsonNull());

        // The server is stopped directly so that the next save fails; @After still calls
        // stopServer afterwards.
        AppHarness.server.stop();
        ViewTree.all(input.getWindow().getDecorView(), EditText.class).get(0).setText("12345678912");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A valid value now gets past the pattern, and the failed request is reported in a
        // separate dialog.
        AlertDialog result = ProfileScreens.dialog(AlertDialog.class);
        assertNotSame(input, result);
        assertEquals("Во время обновления произошла ошибка. Попробуйте позднее.",
                ((TextView) result.findViewById(android.R.id.message)).getText().toString());
    }
}
