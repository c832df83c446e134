/*
 * Serves one page of messages per offset by passing the request to the wrapped MessagesApi. It
 * moves the work onto the io scheduler and hands results back on the Android main thread.
 */
package messages;

import app.storage.DataStore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ru.zalrenix.mobileportal.message.payload.Message;

/**
 * Delegates each MessagesApi call to api, run on the io scheduler with results on the main thread,
 * as TaskRemoteSource does.
 */
public class MessagesRepository implements MessagesApi {
    DataStore client;
    MessagesApi api;

    public MessagesRepository(DataStore client, MessagesApi api) {
        this.client = client;
        this.api = api;
    }

    @Override
    public Observable<List<Message>> getMessages(int offset) {
        // The true flag delays errors, so items already emitted still reach the main thread before
        // an error is delivered.
        return this.api
                .getMessages(offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }
}
