/*
 * Callbacks through which ContactUsPresenter reports loading progress and hands over the loaded
 * contacts.
 */
package contacts;

import java.util.List;

import contactitems.ContactItem;

/**
 * Contact us screen. showProgress and hideProgress bracket one loadContacts call.
 */
public interface ContactUsView {
    void showProgress();

    void hideProgress();

    void showContacts(List<ContactItem> contactItemList);
}
