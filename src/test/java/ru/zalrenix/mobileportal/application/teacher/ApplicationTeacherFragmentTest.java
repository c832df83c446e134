/*
 * Files a teacher's change application from a lesson's footer on the teacher timetable, then
 * checks the form and what reached the server. After sign-in the test waits for the timetable with
 * its three pages and switches to the middle one. It taps the first row's footer and waits for the
 * form with three reasons loaded. Unlike the student and employee tests, the clock is left as it
 * is. So after returning, the test looks up whichever page is current and only requires that it
 * lists some lessons.
 */
package ru.zalrenix.mobileportal.application.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.timetable.teacher.TimeTableTeacherFragment;
import testing.AppHarness;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTeacherFragmentTest {

    private static final String TEACHER = "petrova.an@university.example";

    @BeforeClass
    public static void server() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stop() {
        AppHarness.stopServer();
    }

    @Test
    public void aTeacherFilesAChangeFromTheLessonsFooter() throws Exception {
        MainActivity activity = AppHarness.signIn(TEACHER).get();
        // The teacher's first screen is the timetable, so the test only waits for it to become
        // current after sign-in.
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof TimeTableTeacherFragment);
        Fragment timetable = AppHarness.currentFragment(activity);
        ViewPager2 pager = timetable.requireView().findViewById(R.id.pager);
        // All three pages must exist before the test switches to one of them.
        AppHarness.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);
        // Passing false skips the smooth scroll, so page 1 becomes current at once rather than
        // over an animation.
        pager.setCurrentItem(1, false);
        AppHarness.waitUntil(() -> timetable.getChildFragmentManager().findFragmentByTag("f1") != null);
        RecyclerView list = timetable.getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.lessons_recyclerview);
        AppHarness.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The footer of the first lesson in row 0 opens the application form.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lesson00_footer).performClick();

        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof ApplicationTeacherFragment
                && ((ApplicationTeacherFragment) AppHarness.currentFragment(activity)).reasons.size() == 3);
        ApplicationTeacherFragment form = (ApplicationTeacherFragment) AppHarness.currentFragment(activity);
        assertEquals("Базы данных", form.binding.disciplineText.getText().toString());
        assertEquals("ИВТ-21 ", form.binding.groupsText.getText().toString());
        assertEquals("Главный корпус в 305 каб.", form.binding.placeText.getText().toString());
        assertEquals("Лабораторная работа", form.binding.noteText.getText().toString());
        // "Замена аудитории" needs no comment.
        form.binding.reasonInput.getOnItemClickListener().onItemClick(null, null, 1, 1);
        // The button is enabled right after picking this reason, with no comment typed.
        assertTrue(form.binding.submitButton.isEnabled());
        form.binding.submitButton.performClick();

        AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        JsonArray posted = AppHarness.server.records(TEACHER, "applications");
        JsonObject sent = posted.get(posted.size() - 1).getAsJsonObject();
        assertEquals("Успешно", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Only the end of the message is checked: it must close with the number stored on the
        // server.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .endsWith(": " + sent.get("number").getAsString()));
        String[][] expected = {{"placeRoomCode", "room-305"}, {"subfacultyCode", "sf-it"}, {"placeCode", "campus-main"},
                {"lessonDate", "15.12.2026"}, {"pair", "1"}, {"reasonCode", "r-room"}, {"disciplineCode", "d-db"}};
        for (String[] field : expected) {
            assertEquals(field[0], field[1], sent.get(field[0]).getAsString());
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for getView() to be non-null ensures the timetable has a view again after coming
        // back from the form.
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof TimeTableTeacherFragment
                && timetable.getView() != null);
        // Back on the timetable, open on the day the real date picks, with that day's lessons listed.
        AppHarness.waitUntil(() -> {
            // The page tag is built from the current item, because the real date decides which
            // page is current.
            Fragment page = timetable.getChildFragmentManager().findFragmentByTag("f" + pager(timetable).getCurrentItem());
            RecyclerView lessons = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.lessons_recyclerview);
            // Any lessons at all are enough, since the day depends on the real clock.
            return lessons != null && lessons.getAdapter() != null && lessons.getAdapter().getItemCount() > 0;
        });
    }

    private static ViewPager2 pager(Fragment timetable) {
        // requireView returns the timetable's current view, so each lookup finds the pager that is
        // on screen now, not one from before the navigation.
        return timetable.requireView().findViewById(R.id.pager);
    }
}
