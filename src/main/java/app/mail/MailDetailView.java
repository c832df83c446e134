/*
 * Screen contract the presenter drives while one mail loads and is shown.
 */
package app.mail;

import ru.zalrenix.mobileportal.profile.payload.MyMail;

public interface MailDetailView {
    void showMail(MyMail mail);
    void showProgress();
    void hideProgress();
}
