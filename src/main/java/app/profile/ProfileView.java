/*
 * Screen callbacks for the account and the unread mail count, each with a show and hide loading
 * pair.
 */
package app.profile;

import ru.zalrenix.mobileportal.profile.payload.Account;

public interface ProfileView {
    void showAccountLoading();

    void hideAccountLoading();

    void showAccount(Account account);

    void showUnreadCount(Integer unreadCount);

    void showUnreadLoading();

    void hideUnreadLoading();
}
