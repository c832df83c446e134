/*
 * Tests the student timetable and its type spinner, which switches between lessons, Moodle
 * courses, exams and the academic calendar. Each test signs the student in, fixes Joda's clock at
 * noon on a chosen day, navigates to the timetable, and reads the open pager page as row texts
 * joined by bars. The spinner choice is stored, so the exams test also checks that a new instance
 * of the screen opens straight on exams.
 */
package ru.zalrenix.mobileportal.timetable.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.joda.time.DateTimeUtils;
import org.joda.time.format.DateTimeFormat;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import testing.AppHarness;
import testing.ViewTree;

@RunWith(RobolectricTestRunner.class)
public class TimeTableFragmentTest {

    /**
     * The current test's main activity, set by open; the type spinner is looked up in it rather
     * than in the fragment.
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
        // Restores the system clock so that a fixed day does not carry over into the next test.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** Signs the student in on the given day (noon) and opens the timetable. */
    private TimeTableFragment open(String today) throws Exception {
        activity = AppHarness.signIn("100234@students.university.example").get();
        // The clock is fixed after sign-in but before navigating, so the timetable loads its dates
        // against the chosen day.
        DateTimeUtils.setCurrentMillisFixed(DateTimeFormat.forPattern("dd.MM.yyyy HH:mm").parseMillis(today + " 12:00"));
        AppHarness.nav(activity).navigate(R.id.timeTableFragment);
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof TimeTableFragment);
        return (TimeTableFragment) AppHarness.currentFragment(activity);
    }

    private static TabLayout tabs(Fragment f) {
        return f.requireView().findViewById(R.id.tabs);
    }

    private static ViewPager2 pager(Fragment f) {
        return f.requireView().findViewById(R.id.pager);
    }

    /** Waits for the given tab count and returns the texts shown on the open page. */
    private static String page(Fragment f, int tabCount) {
        // Waiting on the tab count as well as the page fragment ensures that the pager shows the
        // newly loaded type, not the previous type's page under the same tag.
        AppHarness.waitUntil(() -> tabs(f).getTabCount() == tabCount
                && f.getChildFragmentManager().findFragmentByTag("f" + pager(f).getCurrentItem()) != null);
        AppHarness.idle();
        // Rows are joined with "|" and one more "|" is appended, so an expected fragment ending in
        // "|" matches whole row texts; for example, rows A and B give "A|B|".
        return String.join("|", ViewTree.rows(f.getChildFragmentManager().findFragmentByTag("f" + pager(f).getCurrentItem())
                .requireView().findViewById(R.id.lessons_recyclerview))) + "|";
    }

    @Test
    public void lessonsOpenOnTodayAmongTheDayTabs() throws Exception {
        TimeTableFragment f = open("15.12.2026");
        // Lessons show three day tabs, and the open page is the middle one.
        String shown = page(f, 3);
        // Today's day counts as upcoming at noon too.
        assertEquals(1, pager(f).getCurrentItem());
        assertTrue(shown, shown.contains("1 • 09:00 - 10:30|Базы данных|Лабораторная работа|Петрова Анна Николаевна|Главный корпус в 305 каб.|"));
        assertTrue(shown, shown.contains("3 • 12:40 - 14:10|Иностранный язык|"));
        // Four types in the spinner; the other tests select positions 1 to 3 for courses, exams
        // and the calendar.
        assertEquals(4, ((Spinner) activity.findViewById(R.id.spinner)).getCount());
    }

    @Test
    public void theTypePickerShowsMoodleCourses() throws Exception {
        TimeTableFragment f = open("15.12.2026");
        // Waits for the lessons page first so that the initial load does not overtake the spinner
        // change.
        page(f, 3);
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
        String shown = page(f, 2);
        assertEquals("Обучение", tabs(f).getTabAt(0).getText().toString());
        assertEquals("Вебинары", tabs(f).getTabAt(1).getText().toString());
        assertTrue(shown, shown.contains("Базы данных: электронный курс|Перейти к обучению|"));
    }

    @Test
    public void examsOpenOnTheNextExamAndTheChoiceIsKept() throws Exception {
        // A day within the exam session, on which the pager opens on index 1, the next exam.
        TimeTableFragment f = open("13.01.2027");
        page(f, 3);
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(2);
        String shown = page(f, 2);
        assertEquals(1, pager(f).getCurrentItem());
        assertTrue(shown, shown.contains("09:00|Физика|Экзамен|Главный корпус в 204 каб.|"));
        // Opened again, the screen shows the exams straight away.
        AppHarness.nav(activity).navigate(R.id.gradeBookFragment);
        AppHarness.nav(activity).navigate(R.id.timeTableFragment);
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof TimeTableFragment
                && AppHarness.currentFragment(activity) != f);
        // The new instance shows two tabs with exams without the spinner being touched, which
        // proves the choice was kept.
        assertTrue(page(AppHarness.currentFragment(activity), 2).contains("Физика"));
    }

    @Test
    public void theAcademicCalendarShowsEachGroupsPeriods() throws Exception {
        TimeTableFragment f = open("15.12.2026");
        page(f, 3);
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(3);
        // The calendar shows a single tab, titled by the group.
        String shown = page(f, 1);
        assertEquals("ИВТ-21", tabs(f).getTabAt(0).getText().toString());
        // Each period prints as its date range followed by its kind, and the next period begins
        // right after it.
        assertTrue(shown, shown.startsWith("с 01 Sep 2026 по 28 Dec 2026|Теоретическое обучение|с 29 Dec 2026"));
    }
}
