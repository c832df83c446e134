/*
 * Drives the contact us screen. loadContacts subscribes to the repository, shows progress on
 * subscribe, passes each list to the view and hides progress on completion or error. Every
 * callback checks the view first, since attachView and detachView can change it while a request is
 * in flight.
 */
package contacts;

import androidx.annotation.NonNull;

import java.util.List;

import contact.MailRepository;

import contactitems.ContactItem;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Loads the contacts for the contact us screen. repository must be set through
 * ContactUsPresenterInjector before loadContacts; results arriving with no view are dropped.
 */
public class ContactUsPresenter {

    MailRepository repository;
    private ContactUsView view;
    /**
     * Holds each load's subscription. A CompositeDisposable that has been disposed also disposes
     * anything added later, so a load started after destroy is cancelled at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(ContactUsView view) {
        this.view = view;
    }

    /**
     * The request keeps running; its results are simply not shown.
     */
    public void detachView() {
        view = null;
    }

    public void destroy() {
        view = null;
        disposables.dispose();
    }

    public void loadContacts() {
        repository.getContacts().subscribe(new Observer<List<ContactItem>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
                if (view != null) {
                    view.showProgress();
                }
            }

            @Override
            public void onNext(@NonNull List<ContactItem> contactItems) {
                if (view != null) {
                    view.showContacts(contactItems);
                }
            }

            // A failure only hides the progress indicator; no message reaches the view.
            @Override
            public void onError(@NonNull Throwable e) {
                if (view != null) {
                    view.hideProgress();
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideProgress();
                }
            }
        });
    }
}
