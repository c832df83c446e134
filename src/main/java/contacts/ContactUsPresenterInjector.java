/*
 * Assigns the presenter's package-private repository field, which loadContacts uses, from outside
 * its class.
 */
package contacts;

import contact.MailRepository;

public final class ContactUsPresenterInjector {
    public static void injectRepository(ContactUsPresenter presenter, MailRepository repository) {
        presenter.repository = repository;
    }
}
