/*
 * Provider for ContactUsPresenter. get delegates to create, so every call returns a new presenter
 * whose repository is still null.
 */
package contacts;

import javax.inject.Provider;

/**
 * Builds a presenter without a repository. ContactUsPresenterInjector.injectRepository must follow
 * before any load.
 */
public final class ContactUsPresenterFactory implements Provider<ContactUsPresenter> {
    public static ContactUsPresenter create() {
        return new ContactUsPresenter();
    }

    @Override
    public ContactUsPresenter get() {
        return create();
    }
}
