package app.mail;

import javax.inject.Provider;

/**
 * Builds a presenter without a repository. PresenterBinder.injectProfileModel must follow before any
 * load.
 */
public final class MailPresenterFactory implements Provider<MailPresenter> {
    public static MailPresenter create() {
        return new MailPresenter();
    }

    @Override
    public MailPresenter get() {
        return create();
    }
}
