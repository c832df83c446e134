/*
 * Robolectric tests of the student journal: each test signs a student in against the stub server,
 * switches the bottom navigation to the journal and waits until the adapter holds three subjects
 * before reading rows. The server starts once for the whole class, so every test reads the same
 * sample data; one test restarts it with an edited copy and restores the original in a finally
 * block. Filters are driven through the sheet opened from the menu, and every change is followed
 * by a wait on the adapter count, so rows are read only after the list has been rebuilt.
 */
package ru.zalrenix.mobileportal.journal.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.switchmaterial.SwitchMaterial;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.gradebook.GradeBookFragment;
import testing.AppHarness;
import testing.ViewTree;

/** The student's e-journal: subjects with their records, the filter sheet, a record tap and the legend. */
@RunWith(RobolectricTestRunner.class)
public class StudentJournalFragmentTest {

    /**
     * The ten rows of the lab subject: its name, two averages, attendance, then two records with
     * the newest first, each given as date, type and mark; three tests expect exactly this block.
     */
    private static final List<String> LABS = Arrays.asList("Лабораторные работы", "4.5 в среднем", "4.5 в среднем", "6/6",
            "09 DEC 2026", "ЛАБОРАТОРНЫЕ РАБОТЫ", "5", "02 DEC 2026", "ЛАБОРАТОРНЫЕ РАБОТЫ", "4");

    private MainActivity activity;
    private StudentJournalFragment screen;

    @BeforeClass
    public static void server() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stop() {
        AppHarness.stopServer();
    }

    @Before
    public void open() throws Exception {
        activity = AppHarness.signIn("100234@students.university.example").get();
        AppHarness.waitForFirstScreen(activity);
        ViewTree.all(activity.getWindow().getDecorView(), BottomNavigationView.class).get(0)
                .setSelectedItemId(R.id.studentJournalFragment);
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof StudentJournalFragment);
        screen = (StudentJournalFragment) AppHarness.currentFragment(activity);
        // Three is the number of subjects in the sample data; later waits compare against it to
        // see that a filter has been lifted.
        AppHarness.waitUntil(() -> screen.adapter.getItemCount() == 3);
    }

    @Test
    public void theJournalShowsSubjectsWithAveragesAttendanceAndNewestRecordsFirst() {
        List<String> rows = ViewTree.rows(screen.binding.listView);
        // The lecture subject shows 7/8 attendance, then 08 DEC with "Н" and its note, then 01 DEC
        // with "•"; the descending dates are the newest-first order the test name refers to.
        assertEquals(Arrays.asList("Лекции", "4.5 в среднем", "4.5 в среднем", "7/8",
                "08 DEC 2026", "ЛЕКЦИИ", "Н", "Пропуск по болезни", "01 DEC 2026", "ЛЕКЦИИ", "•"), rows.subList(0, 11));
        assertEquals(LABS, rows.subList(11, 21));
        // Only the practice subject's header block is compared, not its records.
        assertEquals(Arrays.asList("Практические занятия", "3.0 в среднем", "3.5 в среднем", "4/6"), rows.subList(21, 25));
    }

    @Test
    public void theFilterSheetFiltersByModeDateAndSubject() {
        View sheet = openFilters();
        // With the score switch on, two subjects remain and the lab block comes first, unchanged.
        sheet.<SwitchMaterial>findViewById(R.id.score_switch).setChecked(true);
        AppHarness.waitUntil(() -> screen.adapter.getItemCount() == 2);
        assertEquals(LABS, ViewTree.rows(screen.binding.listView).subList(0, 10));
        sheet.<SwitchMaterial>findViewById(R.id.rs_rk_switch).setChecked(true);
        // The count stays at two, so the wait also looks for a "10 DEC 2026" row; without it, the
        // wait would pass on the score mode's list before the new list arrives.
        AppHarness.waitUntil(() -> screen.adapter.getItemCount() == 2 && ViewTree.rows(screen.binding.listView).contains("10 DEC 2026"));
        sheet.<SwitchMaterial>findViewById(R.id.rs_rk_switch).setChecked(false);
        AppHarness.waitUntil(() -> screen.adapter.getItemCount() == 3);

        // The calendar is set to 9 December and the record switch filters to that day, leaving
        // seven rows: the lab header block plus its 09 DEC record.
        sheet.<CalendarView>findViewById(R.id.calendar_view).setDate(new DateTime(2026, 12, 9, 12, 0).getMillis());
        sheet.<SwitchMaterial>findViewById(R.id.record_switch).setChecked(true);
        AppHarness.waitUntil(() -> screen.adapter.getItemCount() == 1);
        assertEquals(Arrays.asList("Лабораторные работы", "4.5 в среднем", "4.5 в среднем", "6/6",
                "09 DEC 2026", "ЛАБОРАТОРНЫЕ РАБОТЫ", "5"), ViewTree.rows(screen.binding.listView));
        sheet.<SwitchMaterial>findViewById(R.id.record_switch).setChecked(false);
        AppHarness.waitUntil(() -> screen.adapter.getItemCount() == 3);

        List<Chip> chips = ViewTree.all(sheet, Chip.class);
        // The chip at index 1 is "Физика"; tapping it drops the practice subject, which leaves
        // two.
        assertEquals("Физика", chips.get(1).getText().toString());
        chips.get(1).performClick();
        AppHarness.waitUntil(() -> screen.adapter.getItemCount() == 2);
        assertTrue(!ViewTree.rows(screen.binding.listView).contains("Практические занятия"));
    }

    @Test
    public void tappingARecordShowsItsSubjectOnlyUntilBack() {
        // Tapping the row dated 09 DEC narrows the list to that record's subject, which is the lab
        // block.
        ViewTree.row(ViewTree.withText(screen.binding.listView, "09 DEC 2026")).performClick();
        AppHarness.waitUntil(() -> screen.adapter.getItemCount() == 1);
        assertEquals(LABS, ViewTree.rows(screen.binding.listView));
        // The sheet is opened and closed with its close button, and idle lets the dismissal finish
        // before back is pressed.
        openFilters().findViewById(R.id.close_button).performClick();
        AppHarness.idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppHarness.waitUntil(() -> screen.adapter.getItemCount() == 3);
        // With no subject left to clear, back leaves the journal.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The second back press leaves the journal and lands on the grade book.
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof GradeBookFragment);
    }

    @Test
    public void aFilterThatFailsOnARecordShowsTheError() throws Exception {
        // The first lecture record comes without a control type, which the РС/РК filter reads.
        JsonObject sample = JsonParser.parseString(Files.readString(Paths.get("stubs", "sample-data.json"))).getAsJsonObject();
        // Walks to the first record of the first subject group in the first user's journal and
        // sets its controlType to JSON null.
        sample.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("records").getAsJsonArray("journal")
                .get(0).getAsJsonObject().getAsJsonArray("subjectGroups").get(0).getAsJsonObject()
                .getAsJsonArray("records").get(0).getAsJsonObject().add("controlType", JsonNull.INSTANCE);
        // The edited data goes to a temp file that the server is restarted with; the finally block
        // restarts it on the original stub and deletes the file.
        Path data = Files.createTempFile("journal", ".json");
        Files.writeString(data, sample.toString());
        AppHarness.restartServer(data);
        try {
            // The @Before method already signed in against the original data, so open() is called
            // again here to load the edited server.
            open();
            // The toast count is taken before the switch, so the wait passes only on a toast shown
            // after it.
            int toasts = ShadowToast.shownToastCount();
            openFilters().<SwitchMaterial>findViewById(R.id.rs_rk_switch).setChecked(true);
            AppHarness.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
            // All three subjects remain, so the filter's failure leaves the list unfiltered.
            assertEquals(3, screen.adapter.getItemCount());
        } finally {
            AppHarness.restartServer(Paths.get("stubs", "sample-data.json"));
            Files.delete(data);
        }
    }

    @Test
    public void theLegendExplainsTheMarks() {
        shadowOf(activity).clickMenuItem(R.id.showLegend);
        AlertDialog legend = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the start of the legend is checked; any lines after it are free to change.
        assertTrue(legend.<TextView>findViewById(android.R.id.message).getText().toString()
                .startsWith("Н - отсутствие на паре\n• - присутствие на паре\nРК - рубежный контроль"));
    }

    /**
     * Clicks the filter menu item and lets the main looper idle so the sheet's dialog fragment is
     * added, then finds it by the tag "filter_journal"; requireView throws if it has no view yet.
     */
    private View openFilters() {
        shadowOf(activity).clickMenuItem(R.id.filterData);
        AppHarness.idle();
        return ((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("filter_journal")).requireView();
    }
}
