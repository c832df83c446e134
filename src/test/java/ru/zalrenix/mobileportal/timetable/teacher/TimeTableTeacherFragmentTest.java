/*
 * Robolectric tests of the teacher timetable, the teacher's first screen: lesson days from the
 * server, the Realm cache of lesson days, an offline fallback, the spinner that switches to exams,
 * and meeting links. Helpers wait on tab titles and look up ViewPager2 pages by their "f" +
 * position tag before reading rows. cache() writes one old day into Realm so tests can tell cached
 * days from the server's. The server is shared by the class, so tests that stop it restart it in
 * finally blocks.
 */
package ru.zalrenix.mobileportal.timetable.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import io.realm.Realm;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import schedule.LessonDay;
import testing.AppHarness;
import testing.ViewTree;

@RunWith(RobolectricTestRunner.class)
public class TimeTableTeacherFragmentTest {

    /**
     * Set by open() and reassigned after each recreate, because the controller then hands out a
     * new activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @BeforeClass
    public static void server() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stop() {
        AppHarness.stopServer();
    }

    /** Signs the teacher in; the timetable is the teacher's first screen. */
    private TimeTableTeacherFragment open() throws Exception {
        controller = AppHarness.signIn("petrova.an@university.example");
        activity = controller.get();
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof TimeTableTeacherFragment);
        return (TimeTableTeacherFragment) AppHarness.currentFragment(activity);
    }

    /** Replaces the cached lesson days with one day of the given date. */
    private static void cache(String date) {
        // Builds a LessonDay from JSON with Gson: a Tuesday on the given date with a single
        // first-pair lesson, "Старый предмет".
        LessonDay day = new Gson().fromJson("{\"lessonDayOfWeek\":\"вторник\",\"lessonDate\":\"" + date
                + "\",\"lessons\":[{\"discipline\":\"Старый предмет\",\"pair\":\"1\"}]}", LessonDay.class);
        try (Realm realm = Realm.getDefaultInstance()) {
            // Deleting all days before inserting leaves exactly one cached day.
            realm.executeTransaction(r -> {
                r.delete(LessonDay.class);
                r.insertOrUpdate(day);
            });
        }
    }

    /**
     * Reads the lessonDate of every cached day, in the order Realm returns them.
     */
    private static List<String> cachedDates() {
        List<String> dates = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.where(LessonDay.class).findAll().forEach(day -> dates.add(day.getLessonDate()));
        }
        return dates;
    }

    static TabLayout tabs(Fragment f) {
        return f.requireView().findViewById(R.id.tab_mycourses);
    }

    static ViewPager2 pager(Fragment f) {
        return f.requireView().findViewById(R.id.pager);
    }

    /** Waits for the given tab titles. */
    static void titles(Fragment f, String... titles) {
        // Rebuilds the list of tab texts on each poll and passes only when it equals the expected
        // titles exactly, in order.
        AppHarness.waitUntil(() -> {
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < tabs(f).getTabCount(); i++) {
                shown.add(String.valueOf(tabs(f).getTabAt(i).getText()));
            }
            return shown.equals(List.of(titles));
        });
    }

    /** Waits for the given tab titles, opens the page and returns its list. */
    static RecyclerView page(Fragment f, int position, String... titles) {
        titles(f, titles);
        // Scrolling without animation, then waiting for the page fragment, is needed because
        // ViewPager2 creates pages lazily.
        pager(f).setCurrentItem(position, false);
        AppHarness.waitUntil(() -> f.getChildFragmentManager().findFragmentByTag("f" + position) != null);
        AppHarness.idle();
        return f.getChildFragmentManager().findFragmentByTag("f" + position).requireView().findViewById(R.id.lessons_recyclerview);
    }

    /** The first row of the list, as laid out. */
    static View firstRow(RecyclerView list) {
        // Waits until row 0 has been laid out, since a view holder exists only for attached rows.
        AppHarness.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Leaves the timetable and opens it again, which loads it anew. */
    private Fragment reopen(Fragment old) {
        // Leaving for the profile and coming back builds a new fragment; the wait requires an
        // instance other than the old one.
        AppHarness.nav(activity).navigate(R.id.profileFragment);
        AppHarness.nav(activity).navigate(R.id.timeTableFragment);
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof TimeTableTeacherFragment
                && AppHarness.currentFragment(activity) != old);
        return AppHarness.currentFragment(activity);
    }

    @Test
    public void lessonsShowTheServersDaysOnTodayAndReplaceTheCache() throws Exception {
        TimeTableTeacherFragment f = open();
        titles(f, "ПН\n14.12", "ВТ\n15.12", "ЧТ\n17.12");
        // Opened on the first day not yet past (the last when all are).
        int expected = 0;
        for (String date : List.of("14.12.2026", "15.12.2026")) {
            expected += LocalDate.parse(date, DateTimeFormatter.ofPattern("dd.MM.yyyy")).isBefore(LocalDate.now()) ? 1 : 0;
        }
        assertEquals(expected, pager(f).getCurrentItem());
        RecyclerView list = page(f, 0, "ПН\n14.12", "ВТ\n15.12", "ЧТ\n17.12");
        assertEquals(List.of("1 09:00 - 10:30", "Базы данных", "Лекция", "ИВТ-21 ИВТ-22 ", "Главный корпус в 101 каб."),
                ViewTree.rows(list));
        // The next load shows the cached days, then puts the server's in their place.
        cache("01.12.2026");
        titles(reopen(f), "ПН\n14.12", "ВТ\n15.12", "ЧТ\n17.12");
        // The cache now holds the server's three dates and not 01.12, so the load replaced it.
        assertEquals(List.of("14.12.2026", "15.12.2026", "17.12.2026"), cachedDates());
    }

    @Test
    public void aScreenRecreatedOfflineShowsTheCachedLessonsAndExams() throws Exception {
        TimeTableTeacherFragment f = open();
        page(f, 0, "ПН\n14.12", "ВТ\n15.12", "ЧТ\n17.12");
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
        page(f, 0, "ВТ\n12.01");
        // With the server stopped, recreating the activity must show the exams from the cache.
        AppHarness.stopServer();
        try {
            controller.recreate();
            activity = controller.get();
            RecyclerView exams = page(AppHarness.currentFragment(activity), 0, "ВТ\n12.01");
            assertEquals("Экзамен", ViewTree.rows(exams).get(2));
            ((TimeTableTeacherFragment) AppHarness.currentFragment(activity)).settings.setTimetablePageId(0);
            controller.recreate();
            activity = controller.get();
            RecyclerView lessons = page(AppHarness.currentFragment(activity), 0, "ПН\n14.12", "ВТ\n15.12", "ЧТ\n17.12");
            assertEquals("Базы данных", ViewTree.rows(lessons).get(1));
        } finally {
            // Restarted because the server is shared by the other tests in the class.
            AppHarness.startServer();
        }
    }

    @Test
    public void theCachedDaysShowWhenTheServerCannotBeReached() throws Exception {
        TimeTableTeacherFragment f = open();
        page(f, 0, "ПН\n14.12", "ВТ\n15.12", "ЧТ\n17.12");
        // The cache is replaced with the 01.12 day before the server goes down, so the reopened
        // screen shows only that tab.
        cache("01.12.2026");
        AppHarness.stopServer();
        try {
            RecyclerView list = page(reopen(f), 0, "ВТ\n01.12");
            assertEquals("Старый предмет", ViewTree.rows(list).get(1));
            // The wait passes only once some toast has been shown, the report of the failed load.
            AppHarness.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            AppHarness.startServer();
        }
    }

    @Test
    public void theSpinnerSwitchesToExams() throws Exception {
        TimeTableTeacherFragment f = open();
        page(f, 0, "ПН\n14.12", "ВТ\n15.12", "ЧТ\n17.12");
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
        RecyclerView list = page(f, 0, "ВТ\n12.01");
        assertEquals(List.of("10:00", "Базы данных", "Экзамен", "ИВТ-21 ", "Главный корпус в 101 каб.", "Очная"),
                ViewTree.rows(list));
        // Choosing exams also stores page id 1 in the settings.
        assertEquals(1, (int) f.settings.getTimetablePageId());
    }

    @Test
    public void aMeetingLinkOpensAndShares() throws Exception {
        TimeTableTeacherFragment f = open();
        // Page 1 is ВТ 15.12, whose first row carries the meeting link and share button.
        View row = firstRow(page(f, 1, "ПН\n14.12", "ВТ\n15.12", "ЧТ\n17.12"));
        row.findViewById(R.id.lesson00_url_link).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://meet.university.example/db-21", open.getDataString());
        row.findViewById(R.id.lesson00_share_link).performClick();
        // Sharing starts a chooser that wraps an ACTION_SEND intent carrying the same link as
        // text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://meet.university.example/db-21", share.getStringExtra(Intent.EXTRA_TEXT));
        // The row's footer is visible after the link actions.
        assertTrue(row.findViewById(R.id.lesson00_footer).isShown());
    }
}
