/*
 * Turns the paged message feed into chat rows. loadMore subscribes to the repository, and for each
 * page toRows converts the messages into ChatObjectMessage rows with ChatObjectDate headers.
 * lastDay carries an unfinished day across pages, so pages must be converted in feed order. stop
 * detaches the view and cancels loading but keeps the composite usable, while destroy disposes it
 * for good.
 */
package messages;

import androidx.annotation.NonNull;

import app.common.ErrorMessages;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import ru.zalrenix.mobileportal.message.payload.ChatObject;
import ru.zalrenix.mobileportal.message.payload.ChatObjectDate;
import ru.zalrenix.mobileportal.message.payload.ChatObjectMessage;
import ru.zalrenix.mobileportal.message.payload.Message;

/**
 * Loads the feed page by page and hands each page to the view as rows: messages, each day
 * closed by its date header. repository is set through MessagesPresenterInjector.
 */
public class MessagesPresenter {
    private final CompositeDisposable disposables = new CompositeDisposable();
    MessagesRepository repository;
    private MessagesView view;
    /**
     * The day of the last message handed on, whose header is not sent yet: it follows the day's
     * last (oldest) message, which may come in a later page.
     */
    private String lastDay;

    public void attachView(MessagesView view) {
        this.view = view;
    }

    /**
     * Loads the page after the first offset messages.
     */
    public void loadMore(Integer offset) {
        // Each call adds its own subscription, so a call made while another is pending runs
        // alongside it.
        repository.getMessages(offset).subscribe(new Observer<List<Message>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onNext(@NonNull List<Message> page) {
                if (view != null) {
                    view.showMessages(toRows(page));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (view != null) {
                    view.hideLoading();
                    view.showError(ErrorMessages.getMessage(e));
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * Messages come newest first, and the list shows its first row at the bottom, so a day's
     * header is put after its messages. The empty last page brings only the oldest day's header;
     * the page after it is empty too and ends the feed.
     */
    private List<ChatObject> toRows(List<Message> page) {
        List<ChatObject> rows = new ArrayList<>();
        for (Message message : page) {
            // DateTime.parse reads the ISO form; the day label uses the default locale's month
            // name.
            DateTime date = DateTime.parse(message.getDate());
            String day = date.toString("d MMMM yyyy");
            // Trace: a page with two messages of day A and then one of day B yields A1, A2, header
            // A, B1, and leaves lastDay as B for a later page.
            if (lastDay != null && !lastDay.equals(day)) {
                rows.add(new ChatObjectDate(lastDay));
            }
            // Overwrites the passed Message's time with the hours and minutes of its own date.
            message.setTime(date.toString("HH:mm"));
            rows.add(new ChatObjectMessage(message));
            lastDay = day;
        }
        if (page.isEmpty() && lastDay != null) {
            rows.add(new ChatObjectDate(lastDay));
            // Without the reset, every further empty page would add the same header again.
            lastDay = null;
        }
        return rows;
    }

    /**
     * Drops the view and cancels the pending load; attachView and loadMore may follow.
     */
    public void stop() {
        view = null;
        // Uses clear, not dispose, so the composite keeps accepting new subscriptions. lastDay is
        // not reset, so a later load continues the day left open.
        disposables.clear();
    }

    public void destroy() {
        view = null;
        disposables.dispose();
    }
}
