package app.mail;

import f1.a_2;

/**
 * Builds a presenter without a repository. PresenterBinder.bindRepository must follow before any
 * load.
 */
public final class MailPresenterFactory implements a_2 {
    public static MailPresenter create() {
        return new MailPresenter();
    }
}
