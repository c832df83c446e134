/*
 * Signs in as a student, opens the mail list from the profile screen, drags the first mail row 120
 * px left without lifting the finger, and draws the list into a canvas. It then takes the last
 * rectangle filled with the accent colour and the last "Прочитано" text from the canvas history,
 * and checks their bounds and colour against the row. The server is started once for the class and
 * stopped after all its tests.
 */
package ui.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowCanvas.RectPaintHistoryEvent;
import org.robolectric.shadows.ShadowCanvas.TextHistoryEvent;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import testing.AppHarness;

/** The strip a swiped mail row uncovers on the mail list (profile → mail, shown to students). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the canvas records what is drawn on it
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
        // The mail entry appears on the profile screen only after it has loaded, so the test waits
        // for it before clicking.
        AppHarness.waitUntil(() -> main.findViewById(R.id.lay_mail_365) != null);
        main.findViewById(R.id.lay_mail_365).performClick();
        // Waits until the vertical list exists and position 0 is laid out;
        // findViewHolderForAdapterPosition returns null before that.
        AppHarness.waitUntil(() -> {
            RecyclerView list = mailList(AppHarness.currentFragment(main).getView());
            return list != null && list.findViewHolderForAdapterPosition(0) != null;
        });
        RecyclerView list = mailList(AppHarness.currentFragment(main).getView());
        View row = list.findViewHolderForAdapterPosition(0).itemView;

        // The finger moves 120 px left along the first row and stays down; the list is drawn at once.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getRight() - 20;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twelve moves of 10 px, 10 ms apart, end the finger at x - 120. No ACTION_UP is sent, so
        // the row is still swiped when the list is drawn.
        for (int step = 1; step <= 12; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x - step * 10, y, 0));
        }
        // The bitmap only gives the canvas its size; the checks read the shadow's draw history,
        // not pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
        list.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        int accent = ContextCompat.getColor(main, R.color.colorAccentBackground);
        RectPaintHistoryEvent strip = null;
        // A later rectangle of the accent colour replaces an earlier one, so the last fill drawn
        // is the one checked.
        for (int i = 0; i < drawn.getRectPaintHistoryCount(); i++) {
            if (drawn.getDrawnRect(i).paint.getColor() == accent) {
                strip = drawn.getDrawnRect(i);
            }
        }
        assertNotNull("the uncovered strip is filled", strip);
        // Worked through: the strip runs from the row's right edge to 120 px left of it, within 1
        // px, the same distance the finger moved.
        assertEquals(row.getRight(), strip.right, 0);
        assertEquals(row.getRight() - 120, strip.left, 1);
        TextHistoryEvent label = null;
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            if ("Прочитано".equals(drawn.getDrawnTextEvent(i).text)) {
                label = drawn.getDrawnTextEvent(i);
            }
        }
        assertNotNull("the strip says Прочитано", label);
        assertEquals(ContextCompat.getColor(main, R.color.colorWhite), label.paint.getColor());
        assertTrue(label.x > strip.left && label.x < strip.right);
        // The row itself is shifted the same 120 px left, so the strip fills exactly the space it
        // uncovered.
        assertEquals(-120, row.getTranslationX(), 1);
    }

    /** The screen's vertical list: the mails (the folders scroll sideways). */
    private static RecyclerView mailList(View view) {
        // Returns the first RecyclerView in depth-first order whose layout manager scrolls
        // vertically, which skips the sideways folder list and any list without a layout manager.
        // It gives null when there is none, which the wait above tolerates.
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
