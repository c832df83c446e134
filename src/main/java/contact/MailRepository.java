/*
 * Wraps MailApi so that each contacts request runs on the io scheduler and its result arrives on
 * the Android main thread, which lets ContactUsPresenter update its view directly.
 */
package contact;

import java.util.List;

import contactitems.ContactItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the contacts off the main thread and delivers them on it.
 */
public class MailRepository {
    private final MailApi api;

    public MailRepository(MailApi api) {
        this.api = api;
    }

    public Observable<List<ContactItem>> getContacts() {
        return api.getContacts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
