/*
 * Screen contract for the mail list: separate indicators for the first page, the folders and
 * further pages, plus delivery of folders and mails.
 */
package app.mail;

import java.util.List;

import ru.zalrenix.mobileportal.profile.payload.MyMail;
import ru.zalrenix.mobileportal.profile.payload.MyMailFolder;

public interface MailListView {

    void showLoading();

    void hideLoading();

    void showFolderLoading();

    void hideFolderLoading();

    void showLoadingMore();

    void hideLoadingMore();

    void showMails(List<MyMail> mails);

    void showFolders(List<MyMailFolder> folders);
}
