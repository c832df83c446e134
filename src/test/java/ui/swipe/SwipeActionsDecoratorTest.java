package ui.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import testing.AppHarness;

/** The strip a swiped mail row uncovers on the mail list (profile → mail, shown to students). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwipeActionsDecoratorTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stop() {
        AppHarness.stopServer();
    }

    @Test
    public void aRowSwipedLeftUncoversTheReadStrip() throws Exception {
        MainActivity main = AppHarness.signIn("100234@students.university.example").get();
        main.findViewById(R.id.profileFragment).performClick();
        AppHarness.waitUntil(() -> main.findViewById(R.id.lay_mail_365) != null);
        main.findViewById(R.id.lay_mail_365).performClick();
        AppHarness.waitUntil(() -> {
            RecyclerView list = mailList(AppHarness.currentFragment(main).getView());
            return list != null && list.findViewHolderForAdapterPosition(0) != null;
        });
        RecyclerView list = mailList(AppHarness.currentFragment(main).getView());
        View row = list.findViewHolderForAdapterPosition(0).itemView;

        // The finger moves 120 px left along the first row and stays down.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getRight() - 20;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 12; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x - step * 10, y, 0));
        }
        AppHarness.idle();

        Bitmap bitmap = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(bitmap));
        int strip = ContextCompat.getColor(main, R.color.colorAccentBackground);
        int white = ContextCompat.getColor(main, R.color.colorWhite);
        int midY = (int) y;
        assertEquals(strip, bitmap.getPixel(row.getRight() - 3, row.getTop() + 3));
        boolean text = false;
        for (int px = row.getRight() - 118; px < row.getRight(); px++) {
            for (int py = row.getTop(); py < row.getBottom(); py++) {
                text |= bitmap.getPixel(px, py) == white;
            }
        }
        assertTrue("the strip says Прочитано in white", text);
        assertTrue(bitmap.getPixel(row.getLeft() + 3, midY) != strip);
    }

    /** The screen's vertical list: the mails (the folders scroll sideways). */
    private static RecyclerView mailList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() != null
                && ((RecyclerView) view).getLayoutManager().canScrollVertically()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = mailList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
