/*
 * Sets the package-private repository field that every MailPresenter load method reads.
 */
package app.mail;

import app.profile.ProfileModel;

public final class PresenterBinder {

    public static void injectProfileModel(MailPresenter presenter, ProfileModel repository) {
        presenter.repository = repository;
    }
}
