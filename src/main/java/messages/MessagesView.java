/*
 * Declares the screen callbacks for paging messages: loading on and off, an error text, and a list
 * of ChatObject entries to show.
 */
package messages;

import java.util.List;

import ru.zalrenix.mobileportal.message.payload.ChatObject;

/**
 * Callbacks MessagesPresenter drives while loading pages of the feed.
 */
public interface MessagesView {
    void showError(String message);

    void showLoading();

    void hideLoading();

    void showMessages(List<ChatObject> messages);
}
