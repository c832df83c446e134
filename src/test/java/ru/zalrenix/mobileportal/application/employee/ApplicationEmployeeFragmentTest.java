/*
 * Files an employee's change application for a pair in a room. Opening the room's timetable is
 * left to TimeTableEmployeeFragmentTest.openRoom. The test taps the second pair's footer and waits
 * for the form with its two reasons. It checks what the form shows and every field that reaches
 * the server. After confirming, it waits for the room's page to list the pair again. The @After
 * hook resets the Joda clock so that any fixed time does not carry into later tests.
 */
package ru.zalrenix.mobileportal.application.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.timetable.employee.TimeTableEmployeeFragment;
import ru.zalrenix.mobileportal.timetable.employee.TimeTableEmployeeFragmentTest;
import testing.AppHarness;
import testing.ViewTree;

@RunWith(RobolectricTestRunner.class)
public class ApplicationEmployeeFragmentTest {

    private static final String EMPLOYEE = "sidorov.pp@university.example";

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
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void anEmployeeFilesAChangeForAPairInARoom() throws Exception {
        MainActivity activity = AppHarness.signIn(EMPLOYEE).get();
        // Reuses the room-opening steps of TimeTableEmployeeFragmentTest and gets back the list of
        // pairs for the chosen room and day.
        RecyclerView list = TimeTableEmployeeFragmentTest.openRoom(activity, 1, "305 (30 мест)", 0, "ВТ\n15.12");
        // A RecyclerView only has holders for rows it has laid out, so row 1 is scrolled into view
        // before its holder is looked up.
        list.scrollToPosition(1);
        AppHarness.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(ru.zalrenix.mobileportal.R.id.footer_block).performClick();

        // The reasons come from the server; the form is only driven once both have loaded.
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof ApplicationEmployeeFragment
                && ((ApplicationEmployeeFragment) AppHarness.currentFragment(activity)).reasons.size() == 2);
        ApplicationEmployeeFragment form = (ApplicationEmployeeFragment) AppHarness.currentFragment(activity);
        assertEquals("Базы данных", form.binding.valueText.getText().toString());
        assertEquals("Петрова Анна Николаевна", form.binding.detailFive.getText().toString());
        // The group label keeps its trailing space, and the comparison is exact.
        assertEquals("ИВТ-22 ", form.binding.labelText.getText().toString());
        assertEquals("Главный корпус в 305 каб.", form.binding.detailThree.getText().toString());
        // The leading 4 is the pair number, which must also reach the server as pair "4".
        assertEquals("4 14:20 - 15:50", form.binding.detailSeven.getText().toString());
        // "Аудитория занята" needs a comment.
        form.binding.autoCompleteText.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // For this reason the button stays disabled until the comment is filled in.
        assertFalse(form.binding.actionButton.isEnabled());
        form.binding.textInput.setText("Идёт ремонт");
        assertTrue(form.binding.actionButton.isEnabled());
        form.binding.actionButton.performClick();

        AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Успешно", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        JsonArray posted = AppHarness.server.records(EMPLOYEE, "applications");
        // Records persist for the whole class, so the last one is this submission.
        JsonObject sent = posted.get(posted.size() - 1).getAsJsonObject();
        String[][] expected = {{"placeRoomCode", "room-305"}, {"subfacultyCode", "sf-it"}, {"placeCode", "campus-main"},
                {"teacherCode", "t-petrova"}, {"lessonDate", "15.12.2026"}, {"pair", "4"}, {"reasonCode", "r-busy"},
                {"disciplineCode", "d-Базы"}, {"comment", "Идёт ремонт"}};
        for (String[] field : expected) {
            // The field name doubles as the assertion message, so a failure names the mismatched
            // field.
            assertEquals(field[0], field[1], sent.get(field[0]).getAsString());
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Back on the room's dates, the page shows its pairs again.
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof TimeTableEmployeeFragment
                && AppHarness.currentFragment(activity).getView() != null);
        Fragment timetable = AppHarness.currentFragment(activity);
        AppHarness.waitUntil(() -> {
            // The room's timetable is read from its first page, which ViewPager2 tags "f0".
            Fragment page = timetable.getChildFragmentManager().findFragmentByTag("f0");
            return page != null && page.getView() != null
                    && ViewTree.rows(page.getView().findViewById(ru.zalrenix.mobileportal.R.id.lessons_recyclerview)).contains("ИВТ-22 ");
        });
    }
}
