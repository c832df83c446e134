/*
 * Exercises the student rating screen under Robolectric against a server started once for the
 * class and stopped after the last test. Each test signs the sample student in, waits for the
 * first screen, navigates to the rating destination and waits for its tab title before asserting.
 * Every lookup goes through screen(), which reads the current fragment's view again on each call,
 * so lookups follow a navigation to the group detail. Assertions compare visible texts in the
 * order ViewTree returns them and check that a photo opens in the viewer.
 */
package ru.zalrenix.mobileportal.brs.student;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import testing.AppHarness;
import testing.ViewTree;

/** The BRS rating: my rating, my group, the group detail, and their photos in the viewer. */
@RunWith(RobolectricTestRunner.class)
public class BrsStudentFragmentTest {

    private MainActivity activity;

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
        // Navigation starts only after the first screen is up, and waiting on the tab title
        // ensures the rating fragment has a view before any test calls screen().
        activity = AppHarness.signIn("100234@students.university.example").get();
        AppHarness.waitForFirstScreen(activity);
        AppHarness.nav(activity).navigate(R.id.brsStudentFragment);
        AppHarness.waitUntil(() -> ViewTree.texts(screen()).contains("Мой рейтинг"));
    }

    @Test
    public void myRatingShowsTheMembersMetricsAndPlaces() {
        // The tab title alone does not prove the rating has loaded, so the member's name is waited
        // for as well before the texts are read.
        AppHarness.waitUntil(() -> ViewTree.texts(screen()).contains("Иванов Иван"));
        // Only the first twelve texts are compared, so views further down, such as the places
        // list, can change without failing this check.
        assertEquals(Arrays.asList("Мой рейтинг", "Моя группа", "Иванов Иван", "Группа ИВТ-21",
                "Успеваемость", "4.5", "из 5", "4.2", "Посещаемость", "86", "из 100", "80"), ViewTree.texts(screen()).subList(0, 12));
        List<String> places = ViewTree.rows(screen().findViewById(R.id.itemsList));
        // Each row adds its texts in order, an empty string included for a text view with no text;
        // the first place carries an update line the second lacks, giving six and five entries.
        assertEquals(Arrays.asList("Рейтинг", "3", "Место в группе", "из 25", "", "Обновлено 14.12.2026",
                "Рейтинг", "17", "Место на курсе", "из 120", ""), places);
        ViewTree.showsInTheViewer(screen().findViewById(R.id.photo));
    }

    @Test
    public void myGroupShowsTheGroupsMetricsAndItems() {
        // Index 1 is the second, zero-based pager page; passing false skips the animation so the
        // page is set at once.
        this.<ViewPager2>find(R.id.viewPager).setCurrentItem(1, false);
        AppHarness.waitUntil(() -> ViewTree.texts(screen()).contains("Подробнее о группе"));
        // subList(2, 8) skips the two tab titles, which stay first in the view order.
        assertEquals(Arrays.asList("ИВТ-21", "Успеваемость", "4.2", "из 5", "4.0", "Подробнее о группе"),
                ViewTree.texts(screen()).subList(2, 8));
        RecyclerView items = groupItems();
        assertEquals(Arrays.asList("Группа", "4.2", "Средний балл",
                "Куратор", "", "Кафедра информационных технологий", "Петрова Анна Николаевна", ""), ViewTree.rows(items));
        // The photo is searched inside the row that holds the label, so it belongs to that item
        // and not to another row's ivPhoto.
        ViewTree.showsInTheViewer(ViewTree.row(ViewTree.withText(items, "Куратор")).findViewById(R.id.ivPhoto));
    }

    @Test
    public void theGroupDetailListsTheAccountsAndMarksTheUsersOwn() {
        this.<ViewPager2>find(R.id.viewPager).setCurrentItem(1, false);
        AppHarness.waitUntil(() -> ViewTree.texts(screen()).contains("Подробнее о группе"));
        ViewTree.withText(screen(), "Подробнее о группе").performClick();
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof BrsStudentGroupDetailFragmentPage);
        // The fragment switch comes before its accounts are bound, so the role label is awaited
        // before the full text list is compared.
        AppHarness.waitUntil(() -> ViewTree.texts(screen()).contains("Староста"));
        // The whole list is compared here; the user's own account adds the extra marker after its
        // email, and an account without a phone adds an empty string.
        assertEquals(Arrays.asList("ИВТ-21", "Успеваемость", "4.2", "из 5", "4.0", "Посещаемость", "84", "из 100", "82",
                "Староста", "Иванов Иван Игоревич", "+7 900 000-00-01", "100234@students.university.example", "Вы",
                "Студент", "Орлова Мария Сергеевна", "", "100235@students.university.example"), ViewTree.texts(screen()));
        ViewTree.showsInTheViewer(ViewTree.row(ViewTree.withText(screen(), "Орлова Мария Сергеевна")).findViewById(R.id.photo));
    }

    private RecyclerView groupItems() {
        // Both pager pages may hold a list with this id, so the shown one is chosen; get() throws
        // NoSuchElementException when none is shown.
        return ViewTree.all(screen(), RecyclerView.class).stream()
                .filter(list -> list.getId() == R.id.itemsList && list.isShown()).findFirst().get();
    }

    private View screen() {
        // requireView throws while the current fragment has no view, which is why callers wait
        // before using it.
        return AppHarness.currentFragment(activity).requireView();
    }

    private <T extends View> T find(int id) {
        return screen().findViewById(id);
    }
}
