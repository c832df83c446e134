/*
 * Robolectric tests of the employee timetable: the employee picks a campus, a floor and a room
 * from three spinners, and the screen opens a date page listing that room's pairs. openRoom fixes
 * the Joda clock to 15.12.2026 noon, so the tabs and the chosen page do not depend on the real
 * date; the @After method puts the system clock back. The server is shared by the whole class.
 */
package ru.zalrenix.mobileportal.timetable.employee;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.joda.time.DateTimeUtils;
import org.joda.time.format.DateTimeFormat;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import testing.AppHarness;
import testing.ViewTree;

@RunWith(RobolectricTestRunner.class)
public class TimeTableEmployeeFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stop() {
        AppHarness.stopServer();
    }

    /**
     * Undoes the fixed clock set by openRoom, so later tests see real time again.
     */
    @After
    public void clock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Signs the employee in on 15.12.2026, picks the campus, floor and room and returns the list of
     * the date page the screen opens.
     */
    public static RecyclerView openRoom(MainActivity activity, int floor, String room, int expectedPage, String... tabs) {
        // With the clock fixed, "today" is 15.12.2026 12:00 every time this runs.
        DateTimeUtils.setCurrentMillisFixed(DateTimeFormat.forPattern("dd.MM.yyyy HH:mm").parseMillis("15.12.2026 12:00"));
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof TimeTableEmployeeFragment
                && ((TimeTableEmployeeFragment) AppHarness.currentFragment(activity)).campusAdapter.getCount() == 2);
        TimeTableEmployeeFragment f = (TimeTableEmployeeFragment) AppHarness.currentFragment(activity);
        assertEquals("Выберите учебный корпус", f.message.getText().toString());
        // Each pick calls the spinner's item-click listener directly with null views; the campus
        // is the first of two.
        f.campusSpinner.getOnItemClickListener().onItemClick(null, null, 0, 0);
        AppHarness.waitUntil(() -> f.floorAdapter.getCount() == 2);
        assertEquals("Выберите этаж", f.message.getText().toString());
        assertEquals("3", f.floorAdapter.getItem(1).getName());
        // The floor index is passed as both position and id; the second floor item is named "3".
        f.floorSpinner.getOnItemClickListener().onItemClick(null, null, floor, floor);
        assertEquals("Выберите аудиторию", f.message.getText().toString());
        assertEquals(1, f.roomAdapter.getCount());
        assertEquals(room, f.roomAdapter.getItem(0).getName());
        f.roomSpinner.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Pages are found by the "f" + position tag that ViewPager2's fragment adapter gives its
        // pages.
        AppHarness.waitUntil(() -> f.getChildFragmentManager().findFragmentByTag("f" + expectedPage) != null);
        AppHarness.idle();
        assertEquals(expectedPage, f.viewPager.getCurrentItem());
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabs[i], String.valueOf(f.tabDates.getTabAt(i).getText()));
        }
        // The tab count is checked after the titles, so an extra tab also fails the test.
        assertEquals(tabs.length, f.tabDates.getTabCount());
        return f.getChildFragmentManager().findFragmentByTag("f" + expectedPage).requireView().findViewById(R.id.lessons_recyclerview);
    }

    @Test
    public void aRoomsPairsOpenOnTheNextDate() throws Exception {
        MainActivity activity = AppHarness.signIn("sidorov.pp@university.example").get();
        // There is no tab for 15.12, so page 1, СР 16.12, is the date the screen opens on.
        RecyclerView list = openRoom(activity, 0, "101 (120 мест)", 1, "ПН\n14.12", "СР\n16.12");
        assertEquals(List.of("2 10:40 - 12:10", "Физика", "Кузнецов Олег Викторович", "Главный корпус в 101 каб.", "ИВТ-21 "),
                ViewTree.rows(list));
    }

    @Test
    public void aRecreatedScreenShowsTheRoomChosenAgain() throws Exception {
        ActivityController<MainActivity> controller = AppHarness.signIn("sidorov.pp@university.example");
        openRoom(controller.get(), 0, "101 (120 мест)", 1, "ПН\n14.12", "СР\n16.12");
        controller.recreate();
        // The second openRoom sets the clock again and repeats the three picks on the rebuilt
        // fragment, expecting the same page and rows.
        RecyclerView list = openRoom(controller.get(), 0, "101 (120 мест)", 1, "ПН\n14.12", "СР\n16.12");
        assertEquals(List.of("2 10:40 - 12:10", "Физика", "Кузнецов Олег Викторович", "Главный корпус в 101 каб.", "ИВТ-21 "),
                ViewTree.rows(list));
    }
}
