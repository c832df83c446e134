/*
 * Tests the screen for profile-photo change requests against the stub server. It covers listing
 * the existing requests, sending a new photo picked from a gallery, withdrawing a pending request,
 * and opening a request's photo full screen. The gallery's part is played through Robolectric: the
 * screen's pick intent is captured, a content URI is registered with the PHOTO bytes, and the
 * result is delivered back to the activity. Each change is then verified both on screen and in the
 * server's JSON.
 */
package ru.zalrenix.mobileportal.profile.task.profilePhoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.profile.ProfileScreens;
import testing.AppHarness;
import testing.ViewTree;

@RunWith(RobolectricTestRunner.class)
public class TaskChangePhotoProfileFragmentTest {

    private static final String STUDENT = "100234@students.university.example";
    /** An 8x8 PNG. */
    private static final byte[] PHOTO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAIAQMAAAD+wSzIAAAABlBMVEX///+/v7+jQ3Y5AAAADklEQVQI12P4AIX8EAgALgAD/aNpbtEAAAAASUVORK5CYII=");

    /**
     * A fresh server for each test keeps the request added in the first test out of the second,
     * which expects exactly one row.
     */
    @Before
    public void server() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void stop() {
        AppHarness.stopServer();
    }

    @Test
    public void theRequestsAreListedANewPhotoIsSentAndAPendingRequestWithdrawn() throws Exception {
        MainActivity activity = ProfileScreens.openProfile(STUDENT);
        TaskChangePhotoProfileFragment screen = ProfileScreens.tap(activity, R.id.imageProfile, TaskChangePhotoProfileFragment.class);
        RecyclerView list = ProfileScreens.rows(screen.requireView(), R.id.photo_list, 1);
        assertEquals("Заявка #501", ProfileScreens.text(list.getChildAt(0), R.id.titleView));
        assertEquals("ОДОБРЕНА", ProfileScreens.text(list.getChildAt(0), R.id.statusView));
        // The existing request is approved, and its row shows no withdraw button.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.actionButton).getVisibility());

        // The gallery hands back a picked image.
        screen.requireView().findViewById(R.id.upload_photo_button).performClick();
        // Runs the click's posted work so that the started pick intent is recorded.
        AppHarness.idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri picked = Uri.parse("content://ru.example.gallery/images/7");
        // Registers the bytes the shadow content resolver serves for the picked URI, so the app
        // reads PHOTO when it opens it.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(PHOTO));
        // Delivers RESULT_OK, with the URI as data, to the request the screen started, as a
        // gallery would.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Waits for the upload and for both requests to be laid out. The new request shows at the
        // top as child 0, while the server lists it second.
        AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 2 && !list.isLayoutRequested() && list.getChildCount() == 2);
        View added = list.getChildAt(0);
        JsonArray tasks = ProfileScreens.server(STUDENT, "api/v1/account/task/photo").getAsJsonArray();
        assertEquals(2, tasks.size());
        // The server's second entry is the new request; its id names the row and, together with
        // photoGuid, forms the URL of the stored photo.
        String id = tasks.get(1).getAsJsonObject().get("id").getAsString();
        assertEquals("Заявка #" + id, ProfileScreens.text(added, R.id.titleView));
        assertEquals(View.VISIBLE, added.findViewById(R.id.actionButton).getVisibility());
        String guid = tasks.get(1).getAsJsonObject().get("photoGuid").getAsString();
        // The server must hold exactly the bytes the gallery served.
        assertArrayEquals(PHOTO, ProfileScreens.serverBytes(STUDENT, "api/v1/account/photo/task/" + id + "/photo/" + guid));

        // Withdrawing hides the new request's button once the server answers; the server then
        // reports the request's status text as withdrawn.
        added.findViewById(R.id.actionButton).performClick();
        AppHarness.waitUntil(() -> list.getChildAt(0).findViewById(R.id.actionButton).getVisibility() == View.GONE);
        assertEquals("отозвана", ProfileScreens.server(STUDENT, "api/v1/account/task/photo").getAsJsonArray()
                .get(1).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void aRequestPhotoOpensFullScreen() throws Exception {
        MainActivity activity = ProfileScreens.openProfile(STUDENT);
        TaskChangePhotoProfileFragment screen = ProfileScreens.tap(activity, R.id.imageProfile, TaskChangePhotoProfileFragment.class);
        ViewTree.showsInTheViewer(ProfileScreens.rows(screen.requireView(), R.id.photo_list, 1).getChildAt(0).findViewById(R.id.photoView));
    }
}
