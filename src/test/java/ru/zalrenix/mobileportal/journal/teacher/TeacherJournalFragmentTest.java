/*
 * Drives the teacher journal screen in Robolectric against the stub server that AppHarness starts
 * for each test. Before each test the teacher signs in and the bottom navigation switches to the
 * journal, whose fragment is kept in screen. Tests fill the discipline, group and date dropdowns
 * in that order through pick, which calls the item listener the way a tap would. They then read
 * the lesson page from the resumed JournalFragment child. Marks and open/close changes are checked
 * twice: once on the views, and once on the server through lesson and mark, which fetch the
 * group's lessons over HTTP with a fresh bearer token.
 */
package ru.zalrenix.mobileportal.journal.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.search.JournalFragment;
import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import testing.AppHarness;
import testing.ViewTree;

/** The teacher's e-journal: discipline, group and date, settings, marks, open/close and the student sheet. */
@RunWith(RobolectricTestRunner.class)
public class TeacherJournalFragmentTest {

    /**
     * Login the harness signs in with; lesson() also asks the stub server for this account's
     * token, so the UI and the direct reads see the same data.
     */
    private static final String TEACHER = "petrova.an@university.example";

    /**
     * Set anew in open() before every test, so no state carries over between tests.
     */
    private MainActivity activity;
    /**
     * The journal screen found after navigation; view() and journalPage() search inside it, not
     * inside the whole activity.
     */
    private TeacherJournalFragment screen;

    /**
     * Runs in a fixed order: start the server, sign in, wait for the first screen, then navigate,
     * because the bottom navigation view exists only once the first screen is shown.
     */
    @Before
    public void open() throws Exception {
        AppHarness.startServer();
        activity = AppHarness.signIn(TEACHER).get();
        AppHarness.waitForFirstScreen(activity);
        // Selecting the menu item navigates the same way a tap on the bottom bar does.
        ViewTree.all(activity.getWindow().getDecorView(), BottomNavigationView.class).get(0)
                .setSelectedItemId(R.id.teacherJournalFragment);
        // Polls until the journal is the current fragment; casting before the navigation lands
        // would throw ClassCastException.
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof TeacherJournalFragment);
        screen = (TeacherJournalFragment) AppHarness.currentFragment(activity);
    }

    @After
    public void stop() {
        // Undoes the fixed clock set by the settings test, so later tests read real time again.
        DateTimeUtils.setCurrentMillisSystem();
        AppHarness.stopServer();
    }

    @Test
    public void aTeacherPicksDisciplineGroupAndDateToSeeTheLessonsStudents() {
        // The prompts come from the texts of buttonRow (see status()); each prompt appears only
        // after the previous choice.
        AppHarness.waitUntil(() -> status().contains("Выберите дисциплину"));
        assertEquals(Arrays.asList("Базы данных", "Проектирование информационных систем"), dropdown(R.id.input2));
        pick(R.id.input2, 0);
        AppHarness.waitUntil(() -> status().contains("Выберите группу"));
        assertEquals(Arrays.asList("ИВТ-21", "ИВТ-22"), dropdown(R.id.input3));
        pick(R.id.input3, 0);
        AppHarness.waitUntil(() -> status().contains("Выберите дату"));
        // Dates are listed oldest first, so position 1 in the next pick is 15 Dec 2026.
        assertEquals(Arrays.asList("09 Dec 2026", "15 Dec 2026"), dropdown(R.id.input1));
        pick(R.id.input1, 1);
        View page = page();
        assertEquals("15 Dec 2026", this.<TextView>view(R.id.input1).getText().toString());
        // Only one lesson falls on the chosen date, so there is a single tab.
        assertEquals(Arrays.asList("1 пара"), ViewTree.texts(view(R.id.tabs)));
        assertEquals("Занятие открыто", page.<TextView>findViewById(R.id.status).getText().toString());
        List<String> rows = ViewTree.rows(page.findViewById(R.id.studentList));
        // The first row's texts in order: the name, the average, the attendance ratio, the details
        // button, the work type, then the mark buttons 2 to 5, "Н" and "•".
        assertEquals(Arrays.asList("Иванов Иван Игоревич", "4.5", "6/7", "Подробно", "ЛАБОРАТОРНАЯ РАБОТА",
                "2", "3", "4", "5", "Н", "•"), rows.subList(0, 11));
        assertTrue(rows.contains("Орлова Мария Сергеевна"));
        // The floating button belongs to the activity, not the fragment, so it is looked up with
        // activityView.
        assertEquals("Закрыть", this.<TextView>activityView(R.id.fab).getText().toString());
    }

    @Test
    public void theSettingsShowEveryLessonAndHideClosedOnes() {
        // Fixes the clock at 09:30 on 15 Dec 2026, so the lesson on that date counts as the one
        // running now.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 15, 9, 30).getMillis());
        // Turning switchSecond off hides the date field (inputLayout1 becomes GONE), and the tabs
        // then list every lesson of the group.
        openSettings().<SwitchMaterial>findViewById(R.id.switchSecond).setChecked(false);
        assertEquals(View.GONE, view(R.id.inputLayout1).getVisibility());
        pick(R.id.input2, 0);
        pick(R.id.input3, 0);
        // One tab per lesson date, so waiting for two tabs means both lessons have loaded.
        AppHarness.waitUntil(() -> this.<TabLayout>view(R.id.tabs).getTabCount() == 2);
        assertEquals(Arrays.asList("Wed\n 09.12 (1 пара)", "Tue\n 15.12 (1 пара)"), ViewTree.texts(view(R.id.tabs)));
        // The lesson running now is the one shown first.
        assertEquals(1, this.<ViewPager2>view(R.id.pager).getCurrentItem());
        // Turning switchFirst on hides closed lessons, which leaves only the 15.12 lesson.
        openSettings().<SwitchMaterial>findViewById(R.id.switchFirst).setChecked(true);
        AppHarness.idle();
        assertEquals(Arrays.asList("Tue\n 15.12 (1 пара)"), ViewTree.texts(view(R.id.tabs)));
    }

    @Test
    public void markingAStudentSavesTheMark() throws Exception {
        View page = openLesson();
        // ViewTree.withText finds the first view reading "5" in the list (the first student's mark
        // button), and ViewTree.row climbs to its row before the click.
        ViewTree.row(ViewTree.withText(page.findViewById(R.id.studentList), "5")).performClick();
        // Polls the server's copy, because the save request finishes after the click returns.
        AppHarness.waitUntil(() -> "5".equals(mark("lesson-db-21-1215", "doc-db-21-1215-1").get("mark").getAsString()));
        assertTrue(mark("lesson-db-21-1215", "doc-db-21-1215-1").get("isThere").getAsBoolean());
        // Once marked, attendance goes from 6/7 to 7/7, and the mark buttons give way to the mark
        // and an edit button.
        AppHarness.waitUntil(() -> ViewTree.rows(page.findViewById(R.id.studentList)).subList(0, 6)
                .equals(Arrays.asList("Иванов Иван Игоревич", "4.5", "7/7", "Подробно", "5", "Изменить")));
    }

    @Test
    public void theButtonClosesAndReopensTheLesson() throws Exception {
        View page = openLesson();
        TextView fab = activityView(R.id.fab);
        // The same button toggles the lesson: the first click closes it and the second, at 131,
        // reopens it.
        fab.performClick();
        AppHarness.waitUntil(() -> "Открыть".contentEquals(fab.getText()));
        assertEquals("Занятие закрыто", page.<TextView>findViewById(R.id.status).getText().toString());
        // The closed flag is read straight from the server, so the test proves the request was
        // sent, not just that the label changed.
        assertTrue(lesson("lesson-db-21-1215").get("isClosed").getAsBoolean());
        fab.performClick();
        AppHarness.waitUntil(() -> "Закрыть".contentEquals(fab.getText()));
        assertEquals("Занятие открыто", page.<TextView>findViewById(R.id.status).getText().toString());
        assertFalse(lesson("lesson-db-21-1215").get("isClosed").getAsBoolean());
    }

    @Test
    public void theStudentSheetShowsTheStudentsRecordsAndChangesAMark() throws Exception {
        View page = openLesson();
        // The details button opens a dialog tagged dialogDetail in the journal page's own child
        // fragment manager, not in screen's.
        ViewTree.withText(page.findViewById(R.id.studentList), "Подробно").performClick();
        AppHarness.idle();
        Fragment journal = journalPage();
        DialogFragment sheet = (DialogFragment) journal.getChildFragmentManager().findFragmentByTag("dialogDetail");
        // Waits for "6/6" because the sheet fills its records asynchronously after it opens.
        AppHarness.waitUntil(() -> ViewTree.texts(sheet.requireView()).contains("6/6"));
        List<String> texts = ViewTree.texts(sheet.requireView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Базы данных", "Иванов Иван Игоревич",
                "100234@students.university.example", "5", "ОТЛИЧНО", "4.5 в среднем")));
        RecyclerView records = sheet.requireView().findViewById(R.id.listDateAndScore);
        // Scrolls so the 15 Dec row is bound; RecyclerView creates views only for visible
        // positions.
        records.scrollToPosition(2);
        AppHarness.idle();
        ViewTree.row(ViewTree.withText(records, "15 DEC 2026")).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks item 2 of the dialog's list; the next wait expects this to set the mark to "4" on
        // the server.
        picker.getListView().performItemClick(null, 2, 2);
        AppHarness.waitUntil(() -> "4".equals(mark("lesson-db-21-1215", "doc-db-21-1215-1").get("mark").getAsString()));
        // The records list refreshes later than the server write, so the test polls until the
        // three texts after the date read date, work type and new mark.
        AppHarness.waitUntil(() -> {
            List<String> rows = ViewTree.rows(records);
            int at = rows.indexOf("15 DEC 2026");
            return rows.subList(at, at + 3).equals(Arrays.asList("15 DEC 2026", "ЛАБОРАТОРНЫЕ РАБОТЫ", "4"));
        });
    }

    /** Picks discipline, group and the open lesson's date; returns the lesson's page. */
    private View openLesson() {
        // Positions 0, 0 and 1 choose the first discipline, the first group and 15 Dec 2026, the
        // open lesson the mark and close tests act on.
        pick(R.id.input2, 0);
        pick(R.id.input3, 0);
        pick(R.id.input1, 1);
        return page();
    }

    private View page() {
        // Waits until a resumed JournalFragment has a view, because the pager adds its page
        // fragments after the date is picked.
        AppHarness.waitUntil(() -> journalPage() != null && journalPage().getView() != null);
        return journalPage().requireView();
    }

    private JournalFragment journalPage() {
        for (Fragment fragment : screen.getChildFragmentManager().getFragments()) {
            // ViewPager2 keeps neighbouring pages alive but resumes only the shown one, so
            // isResumed selects the visible lesson.
            if (fragment instanceof JournalFragment && fragment.isResumed()) {
                return (JournalFragment) fragment;
            }
        }
        return null;
    }

    private View openSettings() {
        // The menu item R.id.mode opens the journal settings dialog, found by its tag
        // settings_journal.
        shadowOf(activity).clickMenuItem(R.id.mode);
        AppHarness.idle();
        return ((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("settings_journal")).requireView();
    }

    /** Chooses the item at the position from the dropdown, as a tap on it does. */
    private void pick(int input, int position) {
        AutoCompleteTextView field = view(input);
        // Waits until the adapter holds more than position items; calling the listener earlier
        // would pick an item that is not there yet.
        AppHarness.waitUntil(() -> field.getAdapter() != null && field.getAdapter().getCount() > position);
        // Calls the listener directly with null parent and view and with id equal to position, so
        // the screen's listener must rely on position alone.
        field.getOnItemClickListener().onItemClick(null, null, position, position);
        // Runs the main looper so the work the choice starts is done before the next step.
        AppHarness.idle();
    }

    private List<String> dropdown(int input) {
        AutoCompleteTextView field = view(input);
        AppHarness.waitUntil(() -> field.getAdapter() != null);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            // Builds each item's view through the adapter, with the field's parent for inflation,
            // and collects its texts; the result is exactly what the dropdown would show.
            items.addAll(ViewTree.texts(field.getAdapter().getView(i, null, (android.view.ViewGroup) field.getParent())));
        }
        return items;
    }

    private List<String> status() {
        return ViewTree.texts(view(R.id.buttonRow));
    }

    private <T extends View> T view(int id) {
        return screen.requireView().findViewById(id);
    }

    private <T extends View> T activityView(int id) {
        return activity.findViewById(id);
    }

    private static JsonObject mark(String lessonId, String documentId) {
        // Looks the student up by documentId in the lesson's studentList as the server holds it
        // now.
        for (JsonElement student : lesson(lessonId).getAsJsonArray("studentList")) {
            if (documentId.equals(student.getAsJsonObject().get("documentId").getAsString())) {
                return student.getAsJsonObject();
            }
        }
        // Fails with the document id if the student is not in that lesson.
        throw new AssertionError(documentId);
    }

    /** The lesson as the stub server holds it now. */
    private static JsonObject lesson(String lessonId) {
        try {
            // A fresh token is taken for every read, so no token lifetime matters across the test.
            String token = JsonParser.parseString(AppHarness.server.tokenResponse(TEACHER)).getAsJsonObject()
                    .get("access_token").getAsString();
            HttpURLConnection connection = (HttpURLConnection) new URL(AppHarness.server.getBaseUrl()
                    + "api/v1/education/journal/disciplines/d-db/groups/grp-ivt-21/lessons").openConnection();
            connection.setRequestProperty("Authorization", "Bearer " + token);
            JsonArray lessons = JsonParser.parseString(new String(connection.getInputStream().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonArray();
            for (JsonElement lesson : lessons) {
                if (lessonId.equals(lesson.getAsJsonObject().get("lessonDocumentId").getAsString())) {
                    return lesson.getAsJsonObject();
                }
            }
        } catch (Exception e) {
            // Any I/O or parse failure fails the test with the cause attached.
            throw new AssertionError(e);
        }
        // Reached only when no lesson has the given lessonDocumentId.
        throw new AssertionError(lessonId);
    }
}
