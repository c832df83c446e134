/*
 * Checks the student's lesson change application end to end. openForm signs in, fixes the clock to
 * 15.12.2026 12:00, and opens the timetable's middle page. It taps that day's footer and waits for
 * the form with its two reasons loaded. One test files an application and compares every field the
 * server received, then returns to the timetable. The other stops the server to make the
 * submission fail and checks that the form stays open. The @After hook puts the clock back so the
 * fixed date does not leak into other tests.
 */
package ru.zalrenix.mobileportal.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.joda.time.DateTimeUtils;
import org.joda.time.format.DateTimeFormat;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.timetable.student.TimeTableFragment;
import testing.AppHarness;
import testing.ViewTree;

@RunWith(RobolectricTestRunner.class)
public class ApplicationFragmentTest {

    private static final String STUDENT = "100234@students.university.example";
    /**
     * Set by openForm so that the tests can check which fragment is current after the form is
     * closed.
     */
    private MainActivity activity;

    @BeforeClass
    public static void server() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stop() {
        AppHarness.stopServer();
    }

    @After
    public void clock() {
        // openForm fixes the Joda clock; resetting it after every test keeps later tests on the
        // real time.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** Opens the change application of the 15.12.2026 lesson from the footer of its timetable row, on that day. */
    private ApplicationFragment openForm() throws Exception {
        activity = AppHarness.signIn(STUDENT).get();
        // The clock is fixed after sign-in but before the timetable opens, so the timetable picks
        // 15.12.2026 as its current day.
        DateTimeUtils.setCurrentMillisFixed(DateTimeFormat.forPattern("dd.MM.yyyy HH:mm").parseMillis("15.12.2026 12:00"));
        AppHarness.nav(activity).navigate(R.id.timeTableFragment);
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof TimeTableFragment);
        Fragment timetable = AppHarness.currentFragment(activity);
        ViewPager2 pager = timetable.requireView().findViewById(R.id.pager);
        // The pager must have its three pages. The current item 1 is the middle page, whose
        // fragment ViewPager2 tags "f1".
        AppHarness.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);
        AppHarness.waitUntil(() -> pager.getCurrentItem() == 1 && timetable.getChildFragmentManager().findFragmentByTag("f1") != null);
        // Lets the page finish binding its rows before the footer is looked up.
        AppHarness.idle();
        View footer = timetable.getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.footer_block);
        // isShown is true only when the footer and all its ancestors are visible, which proves
        // that the fixed day has a lesson with a footer.
        assertTrue(footer.isShown());
        footer.performClick();
        // Waits for the reasons list to load its two entries from the server, since the form is
        // driven through them.
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof ApplicationFragment
                && ((ApplicationFragment) AppHarness.currentFragment(activity)).reasons.size() == 2);
        ApplicationFragment form = (ApplicationFragment) AppHarness.currentFragment(activity);
        // The form opens behind its button.
        assertFalse(form.binding.actionButton.isShown());
        // Tapping the image button reveals the action button that the form starts without.
        form.binding.imageButton.performClick();
        assertTrue(form.binding.actionButton.isShown());
        return form;
    }

    private static AlertDialog dialog() {
        // Dialogs appear after the server replies, so this polls until the latest dialog is
        // showing.
        AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(AlertDialog dialog, int id) {
        // The cast assumes the dialog's view with this id is a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aStudentFilesAChangeForALesson() throws Exception {
        ApplicationFragment form = openForm();
        assertEquals("Базы данных", form.binding.titleText.getText().toString());
        assertEquals("Петрова Анна Николаевна", form.binding.detailTwo.getText().toString());
        assertEquals("Главный корпус в 305 каб.", form.binding.valueText.getText().toString());
        // The detail line joins the date, the pair number and the start and end times.
        assertEquals("15.12.2026 • 1 • 09:00 - 10:30", form.binding.detailFour.getText().toString());
        // "Ошибка в расписании" needs a comment.
        form.binding.autoCompleteText.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // For this reason the button stays disabled until a comment is typed.
        assertFalse(form.binding.actionButton.isEnabled());
        form.binding.textInput.setText("Аудитория закрыта");
        assertTrue(form.binding.actionButton.isEnabled());
        form.binding.actionButton.performClick();

        AlertDialog dialog = dialog();
        // Server records persist across tests in this class, so the last entry is the one just
        // sent.
        JsonArray posted = AppHarness.server.records(STUDENT, "applications");
        JsonObject sent = posted.get(posted.size() - 1).getAsJsonObject();
        assertEquals("Успешно", text(dialog, androidx.appcompat.R.id.alertTitle));
        assertEquals("Обращение зарегистрированно под номером: " + sent.get("number").getAsString(),
                text(dialog, android.R.id.message));
        String[][] expected = {{"placeRoomCode", "room-305"}, {"subfacultyCode", "sf-it"}, {"placeCode", "campus-main"},
                {"teacherCode", "t-petrova"}, {"lessonDate", "15.12.2026"}, {"pair", "1"}, {"reasonCode", "r-error"},
                {"disciplineCode", "d-db"}, {"comment", "Аудитория закрыта"}};
        for (String[] field : expected) {
            // The field name is passed as the assertion message, so a mismatch names the field
            // that differs.
            assertEquals(field[0], field[1], sent.get(field[0]).getAsString());
        }
        // Confirming the dialog navigates back to the timetable.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof TimeTableFragment
                && AppHarness.currentFragment(activity).getView() != null);
        Fragment timetable = AppHarness.currentFragment(activity);
        AppHarness.waitUntil(() -> {
            Fragment page = timetable.getChildFragmentManager().findFragmentByTag("f1");
            // The reopened page must list the lesson again, which shows that the timetable
            // reloaded after the return.
            return page != null && page.getView() != null && ViewTree.texts(page.getView()).contains("Базы данных");
        });
    }

    @Test
    public void aFailedSubmissionKeepsTheForm() throws Exception {
        ApplicationFragment form = openForm();
        // Selects the second reason; no comment is typed before submitting.
        form.binding.autoCompleteText.getOnItemClickListener().onItemClick(null, null, 1, 1);
        // Stopping the server makes the submission fail. The finally block restarts it, so the
        // rest of the class still has a server for @AfterClass to stop.
        AppHarness.stopServer();
        try {
            form.binding.actionButton.performClick();
            AlertDialog dialog = dialog();
            assertEquals("Ошибочка", text(dialog, androidx.appcompat.R.id.alertTitle));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHarness.idle();
            // After the error dialog is dismissed the form is still current and its button still
            // shown, so the user can submit again.
            assertTrue(AppHarness.currentFragment(activity) instanceof ApplicationFragment);
            assertTrue(form.binding.actionButton.isShown());
        } finally {
            AppHarness.startServer();
        }
    }
}
