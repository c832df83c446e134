/*
 * Signs in once for each of four roles and checks that the session has the right role. It then
 * checks that the bottom navigation lists that role's items in the given order, starting on the
 * first one. The first screen must eventually show a text that depends on the role. The parameters
 * come from roles(), and the shared server starts before the runs and stops after them.
 */
package ru.zalrenix.mobileportal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import testing.AppHarness;
import testing.ViewTree;

/** Signing in as a user of each role lands on that role's shell with its first screen loaded from the server. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SignInTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> roles() {
        // Each row holds the role (also the test name through {0}), the login, a text that the
        // first screen must contain, and the expected menu item ids in display order. For example,
        // the student row has five items starting with the grade book, and the abiturient row has
        // two starting with the profile.
        return Arrays.asList(new Object[][] {
            {"student", "100234@students.university.example", "Физика",
                new int[] {R.id.gradeBookFragment, R.id.studentJournalFragment, R.id.timeTableFragment, R.id.intraserviceFragment, R.id.profileFragment}},
            {"teacher", "petrova.an@university.example", "Главный корпус",
                new int[] {R.id.timeTableFragment, R.id.teacherJournalFragment, R.id.intraserviceFragment, R.id.profileFragment}},
            {"employee", "sidorov.pp@university.example", "Главный корпус",
                new int[] {R.id.timeTableFragment, R.id.intraserviceFragment, R.id.profileFragment}},
            {"abiturient", "smirnova.ea@university.example", "Смирнова Елена",
                new int[] {R.id.profileFragment, R.id.intraserviceFragment}},
        });
    }

    private final String role;
    private final String login;
    private final String firstScreenText;
    private final int[] menu;

    public SignInTest(String role, String login, String firstScreenText, int[] menu) {
        this.role = role;
        this.login = login;
        this.firstScreenText = firstScreenText;
        this.menu = menu;
    }

    @BeforeClass
    public static void server() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stop() {
        AppHarness.stopServer();
    }

    /** What the view shows: its texts and the entries of its drop-down fields. */
    private static List<String> shown(View root) {
        // Copies the list so that adding drop-down entries below leaves the list ViewTree returned
        // untouched.
        List<String> texts = new ArrayList<>(ViewTree.texts(root));
        for (AutoCompleteTextView field : ViewTree.all(root, AutoCompleteTextView.class)) {
            BaseAdapter entries = (BaseAdapter) field.getAdapter();
            // The null check sits in the loop condition, so a field with no adapter adds nothing
            // instead of throwing.
            for (int i = 0; entries != null && i < entries.getCount(); i++) {
                // Renders each entry as the drop-down would, with the field's parent as the parent
                // view; the cast assumes each entry row is a TextView.
                texts.add(((TextView) entries.getDropDownView(i, null, (ViewGroup) field.getParent())).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void signsInAndLandsOnTheRoleShell() throws Exception {
        MainActivity main = AppHarness.signIn(login).get();
        assertEquals(role, main.userSession.getUserRole());
        Menu items = main.binding.bottomNav.getMenu();
        // Collects the ids in menu order, so assertArrayEquals checks the order as well as which
        // items are present.
        int[] shown = new int[items.size()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = items.getItem(i).getItemId();
        }
        assertArrayEquals(menu, shown);
        // The start destination must be the first menu item, e.g. profileFragment for the
        // abiturient.
        assertEquals(menu[0], AppHarness.nav(main).getCurrentDestination().getId());
        // The first screen fills in from the server after it appears, so this polls. contains()
        // accepts the expected text inside a longer one.
        AppHarness.waitUntil(() -> shown(AppHarness.currentFragment(main).requireView()).stream()
                .anyMatch(text -> text.contains(firstScreenText)));
    }
}
