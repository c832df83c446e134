/*
 * Drives the Outlook mail screens of the profile end to end under Robolectric, against a stub
 * server that each test starts and stops. Every test signs a user in, taps the mail tile to reach
 * MyOutookFragment, and then checks one of four things: the folder list, the paged mail list,
 * swipe-to-read, or the single-mail screen with its attachment download. Server state is read back
 * through ProfileScreens.server to prove that UI actions reached the server, so the server must be
 * running before any screen is opened.
 */
package ru.zalrenix.mobileportal.profile.outlook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.profile.ProfileScreens;
import testing.AppHarness;

@RunWith(RobolectricTestRunner.class)
public class MailTest {

    /**
     * Login of the student whose mailbox holds the two inbox mails; isRead and the attachment
     * check query the server as this user.
     */
    private static final String STUDENT = "100234@students.university.example";

    /**
     * A fresh server for each test means a mail marked read in one test starts unread in the next,
     * which swipingAMailMarksItRead needs because it first asserts st-m1 is unread.
     */
    @Before
    public void server() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void stop() {
        AppHarness.stopServer();
    }

    /**
     * Signs in with the given login, opens the profile and taps the mail tile; ProfileScreens.tap
     * hands back the resulting fragment typed as MyOutookFragment.
     */
    private static MyOutookFragment openMail(String login) throws Exception {
        MainActivity activity = ProfileScreens.openProfile(login);
        return ProfileScreens.tap(activity, R.id.lay_mail_365, MyOutookFragment.class);
    }

    /** Whether the server holds the student's mail as read. */
    private static boolean isRead(String mailId) {
        // Any failure is wrapped in an AssertionError so this can run inside the BooleanSupplier
        // that waitUntil takes, which cannot throw checked exceptions.
        try {
            return ProfileScreens.server(STUDENT, "api/v1/account/mail/" + mailId).getAsJsonObject().get("isRead").getAsBoolean();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theFoldersAndTheirMailsAreListed() throws Exception {
        MyOutookFragment screen = openMail(STUDENT);
        // rows waits until the list shows the given number of rows, here the mailbox's two
        // folders.
        RecyclerView folders = ProfileScreens.rows(screen.binding.getRoot(), screen.binding.listPrimary.getId(), 2);
        assertEquals("Входящие", ProfileScreens.text(folders.getChildAt(0), R.id.folder_name));
        assertEquals("Отправленные", ProfileScreens.text(folders.getChildAt(1), R.id.folder_name));
        RecyclerView mails = ProfileScreens.rows(screen.binding.getRoot(), screen.binding.listSecondary.getId(), 2);
        assertEquals(2, mails.getAdapter().getItemCount());
        assertEquals("Консультация перед экзаменом", ProfileScreens.text(mails.getChildAt(0), R.id.subject));
        assertEquals("Деканат", ProfileScreens.text(mails.getChildAt(1), R.id.sender));
        assertEquals(View.VISIBLE, mails.getChildAt(0).findViewById(R.id.mail_attachment_icon).getVisibility());

        // Tapping the second folder reloads the mail list. The wait also requires the layout to
        // settle, since getChildAt reads laid-out rows and would still return the old inbox row
        // before the next layout pass.
        folders.getChildAt(1).performClick();
        AppHarness.waitUntil(() -> mails.getAdapter().getItemCount() == 1 && !mails.isLayoutRequested());
        assertEquals("Вопрос по курсовой", ProfileScreens.text(mails.getChildAt(0), R.id.subject));
    }

    @Test
    public void moreMailsLoadOnScrollingDownAndAnEmptyFolderSaysSo() throws Exception {
        // The employee's inbox holds 12 mails, more than one page of 10.
        MyOutookFragment screen = openMail("sidorov.pp@university.example");
        // Only the first page of ten is loaded at first; the remaining two mails must arrive only
        // after scrolling.
        RecyclerView mails = ProfileScreens.rows(screen.binding.getRoot(), screen.binding.listSecondary.getId(), 10);
        assertEquals(10, mails.getAdapter().getItemCount());
        // Scrolling to position 9, the last row of the first page, triggers the next page load; 10
        // loaded plus 2 more gives the awaited count of 12.
        mails.scrollToPosition(9);
        AppHarness.waitUntil(() -> mails.getAdapter().getItemCount() == 12);
        // The thumbnail stays hidden while the folder has mails.
        assertEquals(View.GONE, screen.binding.thumbnail.getVisibility());

        // This account's second folder is empty, so the screen shows the thumbnail and the list
        // holds no mails.
        screen.binding.listPrimary.getChildAt(1).performClick();
        AppHarness.waitUntil(() -> screen.binding.thumbnail.getVisibility() == View.VISIBLE);
        assertEquals(0, mails.getAdapter().getItemCount());
    }

    @Test
    public void swipingAMailMarksItRead() throws Exception {
        MyOutookFragment screen = openMail(STUDENT);
        RecyclerView mails = ProfileScreens.rows(screen.binding.getRoot(), screen.binding.listSecondary.getId(), 2);
        // Checked first so that the later wait proves the swipe made the mail read, not state left
        // from earlier.
        assertFalse(isRead("st-m1"));
        View row = mails.getChildAt(0);
        // The gesture runs through the vertical middle of the first row so that it lands on that
        // row.
        float y = row.getY() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // A synthetic drag: a down near the left edge, ten moves of a tenth of the list width each
        // at 10 ms apart, and an up at the right edge. With a width of 1000 px the x values run
        // 10, 110, …, 1010. Every event shares the down time, as events of one gesture must.
        mails.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int step = 1; step <= 10; step++) {
            mails.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, 10 + step * mails.getWidth() / 10f, y, 0));
        }
        mails.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, mails.getWidth(), y, 0));
        // The swipe's effect is checked only on the server, which is polled until it reports the
        // mail read.
        AppHarness.waitUntil(() -> isRead("st-m1"));
    }

    @Test
    public void aMailOpensWithItsBodyIsMarkedReadAndItsAttachmentIsFetchedWithTheToken() throws Exception {
        MyOutookFragment list = openMail(STUDENT);
        // Clicking the first inbox row opens the mail; navigation happens asynchronously, hence
        // the wait for MyMailFragment.
        ProfileScreens.rows(list.binding.getRoot(), list.binding.listSecondary.getId(), 2).getChildAt(0).performClick();
        MainActivity activity = (MainActivity) list.requireActivity();
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof MyMailFragment);
        MyMailFragment screen = (MyMailFragment) AppHarness.currentFragment(activity);
        RecyclerView attachments = ProfileScreens.rows(screen.binding.getRoot(), screen.binding.list.getId(), 1);
        assertEquals("Консультация перед экзаменом", screen.binding.webUrl.getText().toString());
        assertEquals("Петрова Анна Николаевна", screen.binding.webDetailSubtitle.getText().toString());
        // The body is rendered into the WebView with loadDataWithBaseURL, and the shadow records
        // the last data loaded.
        assertTrue(shadowOf(screen.webView).getLastLoadDataWithBaseURL().data.contains("Консультация по базам данных"));
        // Opening the mail also marks it read on the server.
        AppHarness.waitUntil(() -> isRead("st-m1"));
        assertEquals("консультации.txt", ProfileScreens.text(attachments.getChildAt(0), R.id.attachment_name));

        // Not yet on the device: the download manager is asked to fetch it with the user's token.
        attachments.getChildAt(0).findViewById(R.id.attachment_container).performClick();
        // Robolectric's DownloadManager shadow records enqueued requests without downloading them,
        // so exactly one request must be queued.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        // Replays the queued request against the server with the same headers, so the byte
        // comparison proves that the token header the app attached is accepted and returns the
        // attachment.
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
        for (Pair<String, String> header : request.getRequestHeaders()) {
            connection.setRequestProperty(header.first, header.second);
        }
        // The server's JSON for the mail carries the attachment content in Base64. Decoded, it is
        // what the download must return and what the file written below holds.
        byte[] expected = Base64.getDecoder().decode(ProfileScreens.server(STUDENT, "api/v1/account/mail/st-m1")
                .getAsJsonObject().getAsJsonArray("attachments").get(0).getAsJsonObject().get("content").getAsString());
        try (InputStream in = connection.getInputStream()) {
            assertArrayEquals(expected, in.readAllBytes());
        }

        // Once downloaded, the file opens in a viewer app. (As on a device, the public Download folder lies in the
        // external storage, which Robolectric keeps apart unless told.)
        Path storage = RuntimeEnvironment.getTempDirectory().create("sdcard");
        // The external storage root and its public directories both point at the same temp folder,
        // so getExternalStoragePublicDirectory resolves Download inside it.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // The name the app looks for is the attachment name with a dd-MM-yyyy date inserted before
        // the extension.
        String name = "консультации " + DateTime.parse("2026-12-14T09:10:00Z").toString("dd-MM-yyyy") + ".txt";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        // mkdirs returns false when the folder already exists, so isDirectory covers that case.
        assertTrue(file.getParentFile().mkdirs() || file.getParentFile().isDirectory());
        Files.write(file.toPath(), expected);
        // A second tap on the same row now finds the file and starts a view intent instead of a
        // download.
        attachments.getChildAt(0).findViewById(R.id.attachment_container).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The file is offered through the app's FileProvider under its downloads path, with the
        // name URI-encoded because it holds Cyrillic letters and a space.
        assertEquals("content://ru.masi.mobileportal.fileprovider/downloads/" + Uri.encode(name), open.getDataString());
        // The viewer app can read the content URI only through the read-permission grant flag.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
