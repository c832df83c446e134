package ui.viewer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import testing.AppHarness;

/** The full-screen photo viewer, as the student's rating screen ("Мой рейтинг") opens it. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stop() {
        AppHarness.stopServer();
    }

    @Test
    public void aTappedPhotoOpensFullScreen() throws Exception {
        MainActivity main = AppHarness.signIn("100234@students.university.example").get();
        main.findViewById(R.id.profileFragment).performClick();
        AppHarness.waitUntil(() -> main.findViewById(R.id.layoutRating) != null);
        main.findViewById(R.id.layoutRating).performClick();
        // The photo is tappable once it has loaded (Picasso hands loads over after a delay, so the
        // clock runs on while waiting).
        AppHarness.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            ImageView photo = main.findViewById(R.id.photo);
            return photo != null && photo.getDrawable() instanceof BitmapDrawable && photo.hasOnClickListeners();
        });
        main.findViewById(R.id.photo).performClick();
        AppHarness.idle();

        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        AppHarness.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView pages = (RecyclerView) pagerOf(viewer).getChildAt(0);
            return pages.getChildCount() == 1
                    && ((ImageView) pages.getChildAt(0)).getDrawable() instanceof BitmapDrawable;
        });
    }

    private static ViewPager2 pagerOf(Dialog dialog) {
        android.view.ViewGroup content = dialog.findViewById(android.R.id.content);
        return (ViewPager2) content.getChildAt(0);
    }
}
