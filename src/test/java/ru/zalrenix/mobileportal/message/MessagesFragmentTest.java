/*
 * Tests the notification feed, reached through the profile screen's notifications row. One stub
 * server serves the whole class, started once before all tests and stopped once after, so each
 * test signs in as a different user to get its own feed. openFeed does the navigation and checks
 * the destination. text reads a view inside a row that must already be laid out.
 */
package ru.zalrenix.mobileportal.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import testing.AppHarness;

/** The notification feed, opened from the profile's notifications row (every role's graph has it). */
@RunWith(RobolectricTestRunner.class)
public class MessagesFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stop() {
        AppHarness.stopServer();
    }

    private static MessagesFragment openFeed(String login) throws Exception {
        MainActivity main = AppHarness.signIn(login).get();
        main.findViewById(R.id.profileFragment).performClick();
        // The profile fills asynchronously, so the notifications row may not exist right after the
        // tab click.
        AppHarness.waitUntil(() -> main.findViewById(R.id.layoutNotification) != null);
        main.findViewById(R.id.layoutNotification).performClick();
        AppHarness.idle();
        // Asserts the navigation destination before the cast, so a wrong screen fails here with a
        // clear message.
        assertEquals(R.id.messagesFragment, AppHarness.nav(main).getCurrentDestination().getId());
        return (MessagesFragment) AppHarness.currentFragment(main);
    }

    private static String text(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for an unbound position, so callers scroll
        // and wait before calling this.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theFeedLoadsPageByPageWithTheNewestAtTheBottom() throws Exception {
        MessagesFragment feed = openFeed("100234@students.university.example");
        RecyclerView list = feed.binding.list;
        // Two messages a page (the deleted one is not served); the user scrolls up to the oldest row
        // until the feed ends. Each day's header sits above (after) its messages.
        AppHarness.waitUntil(() -> {
            // Scrolling to the last (oldest) row is what asks for the next page, so the wait loop
            // scrolls again on every poll until all six rows are in and refreshing has stopped.
            list.scrollToPosition(Math.max(list.getAdapter().getItemCount() - 1, 0));
            return list.getAdapter().getItemCount() == 6 && !feed.binding.refresh.isRefreshing()
                    && list.findViewHolderForAdapterPosition(5) != null;
        });
        assertEquals("10 December 2026", text(list, 5, R.id.chat_date));
        assertEquals("Вы записаны на пересдачу 22.12.2026 в 10:00.", text(list, 4, R.id.chat_text));
        assertEquals("12 December 2026", text(list, 3, R.id.chat_date));
        list.scrollToPosition(0);
        AppHarness.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Новая оценка", text(list, 0, R.id.chat_title));
        assertEquals("Базы данных: 5 за лабораторную работу.", text(list, 0, R.id.chat_text));
        assertEquals("10:05", text(list, 0, R.id.chat_time));
        assertEquals("14 December 2026", text(list, 1, R.id.chat_date));
        // Position 0 is drawn below position 1, which proves the list is laid out from the bottom
        // up.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.getTop()
                > list.findViewHolderForAdapterPosition(1).itemView.getTop());
        // The empty-state title is hidden once the feed has rows.
        assertEquals(View.GONE, feed.binding.titleView.getVisibility());
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyFeedSaysSo() throws Exception {
        MessagesFragment feed = openFeed("smirnova.ea@university.example");
        // Waits for the empty state because it appears only after the load returns nothing.
        AppHarness.waitUntil(() -> feed.binding.titleView.getVisibility() == View.VISIBLE);
        assertEquals("Пусто", feed.binding.titleView.getText().toString());
        assertEquals("У Вас нет уведомлений", feed.binding.subtitleView.getText().toString());
        assertEquals(0, feed.binding.list.getAdapter().getItemCount());
    }
}
