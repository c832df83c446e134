/*
 * Extends ChatMessagesAdapter for a paged feed: addItems appends a page to the inherited rows and
 * notifies only the inserted range.
 */
package messages;

import chat.ChatMessagesAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

import ru.zalrenix.mobileportal.message.payload.ChatObject;

/**
 * The feed's rows: each page is added after the rows already held.
 */
public class MessagesAdapter extends ChatMessagesAdapter {

    /**
     * The paging offset the feed last set; the rows do not depend on it.
     */
    private int offset;

    public MessagesAdapter(Picasso imageLoader) {
        super(imageLoader);
    }

    public void addItems(List<ChatObject> page) {
        // Example: with 20 rows held, a 5-row page is inserted at positions 20 to 24.
        int start = items.size();
        items.addAll(page);
        // Leaves the rows already bound untouched, unlike setMessages, which redraws them all.
        notifyItemRangeInserted(start, page.size());
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
