/*
 * Tests the help-desk screens: the task list reached from the bottom menu, a task's detail page
 * with its status and priority pickers, and a task id the server refuses. The server runs for the
 * whole class; the list-based tests sign the student in and fix the Joda clock so relative dates
 * render the same, and the clock goes back to system time after every test. openFirstTask builds
 * on openList: it opens the list, taps row 0 and waits on three signals before handing back the
 * detail fragment. Row lookups assume the wanted position is bound, so each is preceded by a wait.
 */
package ru.zalrenix.mobileportal.intraservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import tasks.ItemPickerSheet;
import testing.AppHarness;

/** The help-desk screens, opened from the bottom menu; the sample student has tasks. */
@RunWith(RobolectricTestRunner.class)
public class IntraserviceTest {

    private static final String STUDENT = "100234@students.university.example";

    /**
     * Reassigned by each test when it signs in.
     */
    private MainActivity main;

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
        // Without this reset a fixed clock would carry into later tests in the same JVM.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** Signs the student in on 15 December 2026 (noon) and taps the task list's bottom-menu entry. */
    private IntraserviceFragment openList() throws Exception {
        main = AppHarness.signIn(STUDENT).get();
        // The clock is fixed after sign-in, so sign-in itself runs on real time.
        DateTimeUtils.setCurrentMillisFixed(DateTime.parse("2026-12-15T12:00:00").getMillis());
        // The bottom menu entry is clicked as a view, taking the same path as a tap.
        main.findViewById(R.id.bottom_nav).findViewById(R.id.intraserviceFragment).performClick();
        AppHarness.idle();
        return (IntraserviceFragment) AppHarness.currentFragment(main);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Throws NullPointerException when the position has no view holder yet, which is why
        // callers wait first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the task of the first row and waits for its detail and comments. */
    private IntraserviceTaskFragment openFirstTask() throws Exception {
        RecyclerView list = openList().binding.list;
        AppHarness.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        row(list, 0).performClick();
        AppHarness.idle();
        IntraserviceTaskFragment task = (IntraserviceTaskFragment) AppHarness.currentFragment(main);
        // All three must hold: the status chip text shows the task loaded, the comments adapter is
        // set, and the detail layout is visible.
        AppHarness.waitUntil(() -> "Открыта".contentEquals(task.binding.tab2.getText())
                && task.binding.accountsList.getAdapter() != null
                && task.binding.detailsLayout.getVisibility() == View.VISIBLE);
        return task;
    }

    @Test
    public void theOpenTasksArriveAPageAtATimeWithAvatars() throws Exception {
        RecyclerView list = openList().binding.list;
        // Two a page: the open tasks 7001, 7002, then, as the list reaches its end, 7004; the closed
        // 7003 is not asked for.
        AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 3 && !refreshing(list)
                && list.findViewHolderForAdapterPosition(0) != null);
        View first = row(list, 0);
        assertEquals("Не открывается электронная почта", text(first, R.id.item_title));
        assertEquals("Открыта", text(first, R.id.item_subtitle));
        assertEquals("Иванов Иван Игоревич", text(first, R.id.item_description));
        // The meta line joins the task number and the priority name.
        assertEquals("#7001 • Средний", text(first, R.id.item_meta));
        assertEquals("12 Dec", text(first, R.id.item_date));
        ImageView avatar = first.findViewById(R.id.item_avatar);
        // Picasso hands loads over after a delay, so the clock runs on while waiting.
        AppHarness.waitUntil(() -> avatar.getDrawable() instanceof BitmapDrawable);

        // Past the last page nothing more is added.
        list.scrollToPosition(2);
        // Reaching the end can ask for another page; waiting until refreshing is false lets any
        // such request end before the count is checked.
        AppHarness.waitUntil(() -> list.findViewHolderForAdapterPosition(2) != null && !refreshing(list));
        assertEquals("#7004 • Низкий", text(row(list, 2), R.id.item_meta));
        assertEquals(3, list.getAdapter().getItemCount());

        // Back from a task, the list is refilled from the tasks already loaded, not asked for again.
        row(list, 2).performClick();
        AppHarness.idle();
        main.getOnBackPressedDispatcher().onBackPressed();
        AppHarness.idle();
        RecyclerView again = ((IntraserviceFragment) AppHarness.currentFragment(main)).binding.list;
        AppHarness.waitUntil(() -> again.findViewHolderForAdapterPosition(2) != null && !refreshing(again));
        assertEquals(3, again.getAdapter().getItemCount());
        assertEquals("#7004 • Низкий", text(row(again, 2), R.id.item_meta));
    }

    private static boolean refreshing(RecyclerView list) {
        // The list's direct parent must be a SwipeRefreshLayout, or the cast fails.
        return ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) list.getParent()).isRefreshing();
    }

    @Test
    public void aTaskOpensWithItsDetailChipsAndComments() throws Exception {
        IntraserviceTaskFragment task = openFirstTask();
        // Destination, toolbar title and bound fields together confirm the detail page shows the
        // first task.
        assertEquals(R.id.intraserviceTaskFragment, AppHarness.nav(main).getCurrentDestination().getId());
        assertEquals("Заявка №7001", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Не открывается электронная почта", task.binding.descStatusText.getText().toString());
        assertEquals("После смены пароля не входит в почту.", task.binding.descPriceText.getText().toString());
        assertEquals("Иванов Иван Игоревич", task.binding.descCountText.getText().toString());
        assertEquals("#7001", task.binding.descriptionText.getText().toString());
        assertEquals("12 Dec", task.binding.descValueText.getText().toString());
        assertEquals("Средний", task.binding.tab1.getText().toString());
        // The shimmer is expected INVISIBLE, so hiding it with GONE instead fails this check.
        assertEquals(View.INVISIBLE, task.binding.detailShimmer.getVisibility());

        // The comment history: entries without a comment are left out; no toast on success.
        RecyclerView comments = task.binding.accountsList;
        AppHarness.waitUntil(() -> comments.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals("Заявка принята в работу.", text(row(comments, 0), R.id.chat_text));
        assertEquals("Пароль сброшен, попробуйте войти.", text(row(comments, 1), R.id.chat_text));
        // No toast may have been shown while the task and comments loaded.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void statusAndPriorityArePickedInABottomSheet() throws Exception {
        IntraserviceTaskFragment task = openFirstTask();

        // Tapping the status chip opens a picker sheet tagged st; the priority chip opens one
        // tagged pr.
        task.binding.tab2.performClick();
        AppHarness.idle();
        pick(task, "st", 1, "В работе");
        assertEquals("В работе", task.binding.tab2.getText().toString());

        task.binding.tab1.performClick();
        AppHarness.idle();
        pick(task, "pr", 1, "Высокий");
        assertEquals("Высокий", task.binding.tab1.getText().toString());
    }

    private static void pick(IntraserviceTaskFragment task, String tag, int position, String name) {
        // The sheet is found by tag in the task's parent manager; if absent, requireView on null
        // throws.
        ItemPickerSheet<?> sheet = (ItemPickerSheet<?>) task.getParentFragmentManager().findFragmentByTag(tag);
        RecyclerView items = sheet.requireView().findViewById(R.id.recycler);
        AppHarness.waitUntil(() -> items.findViewHolderForAdapterPosition(position) != null);
        View row = row(items, position);
        // The title is checked before the tap, so a change in the order of choices fails here
        // instead of picking another value.
        assertEquals(name, text(row, R.id.item_title));
        row.performClick();
        AppHarness.idle();
        // A pick must also remove the sheet.
        assertNull(task.getParentFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void aTaskTheServerNoLongerHasEndsTheShimmerWithAnError() throws Exception {
        main = AppHarness.signIn(STUDENT).get();
        Bundle args = new Bundle();
        // These keys are what the task page is given through navigation; the test expects the
        // server to refuse this id.
        args.putLong("TASK_ID", 9999);
        args.putString("TASK_NAME", "Удалённая заявка");
        AppHarness.nav(main).navigate(R.id.intraserviceTaskFragment, args);
        AppHarness.idle();
        IntraserviceTaskFragment task = (IntraserviceTaskFragment) AppHarness.currentFragment(main);
        // Both the task and its comments are refused, each with its toast.
        AppHarness.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        AppHarness.waitUntil(() -> task.binding.detailsLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, task.binding.detailShimmer.getVisibility());
        // With nothing loaded, the title stays the name passed in the arguments.
        assertEquals("Удалённая заявка", task.binding.descStatusText.getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }
}
