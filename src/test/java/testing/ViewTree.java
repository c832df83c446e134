/*
 * Reads Android view trees for test assertions. texts, rows and withText all go through the
 * private collect, a depth-first walk that records each TextView's text and skips every view that
 * is not VISIBLE together with its whole subtree. With its lists flag set, collect expands nested
 * RecyclerViews by binding their adapter items. all walks the same way without the visibility
 * check, and showsInTheViewer uses it with AppHarness.waitUntil on the dialog Robolectric recorded
 * last.
 */
package testing;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Reads what a view tree shows: the texts of its shown text views, and the view showing a text. */
public final class ViewTree {

    private ViewTree() {}

    /** The texts of the text views under root that are visible with all their parents up to root. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // There is no match and lists is false, so a RecyclerView is walked like any ViewGroup and
        // only its rows currently laid out are read.
        collect(root, texts, null, false);
        return texts;
    }

    /** The texts of every row of the list (and of the lists in its rows), each row bound by the list's adapter as it would be shown. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        // Each position gets a fresh holder that is created and bound through the adapter, so
        // items that are scrolled away or were never laid out are included too. The holders are
        // never attached to list, and a list without an adapter fails here with a
        // NullPointerException.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            collect(holder.itemView, texts, null, true);
        }
        return texts;
    }

    /** The first visible text view under root whose text is the given one; fails if none. */
    public static TextView withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        // The match adds a TextView whose text equals the given one and returns true, which only
        // stops collect from going below that view. Later views are still visited, so the first
        // match in tree order wins, and the collected texts are thrown away.
        collect(root, new ArrayList<>(), view -> text.equals(view.getText().toString()) && found.add(view), false);
        if (found.isEmpty()) {
            throw new AssertionError("No view shows \"" + text + "\" among " + texts(root));
        }
        return found.get(0);
    }

    /** The list row (item view) the view is part of. */
    public static View row(View view) {
        // Climbs until the direct child of a RecyclerView. A view with no such ancestor ends at a
        // parent that is not a View, which fails the cast, or at null, which fails on the next
        // getParent.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Taps the photo once it has loaded (the app makes it tappable then) and checks that the full-screen
     * viewer opens and shows the image.
     */
    public static void showsInTheViewer(ImageView photo) {
        AppHarness.waitUntil(photo::hasOnClickListeners);
        // Comparing with the dialog recorded before the click tells a newly opened dialog from an
        // older one. If the click opens none, viewer is the same object as before, or both are
        // null when no dialog was ever shown, and the check fails.
        Dialog before = ShadowDialog.getLatestDialog();
        photo.performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        if (viewer == before || !viewer.isShowing()) {
            throw new AssertionError("No viewer opened");
        }
        AppHarness.waitUntil(() -> all(viewer.getWindow().getDecorView(), ImageView.class).stream()
                .anyMatch(image -> image.getDrawable() != null));
    }

    /** All views of the type under root, visible or not. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> views = new ArrayList<>();
        if (type.isInstance(root)) {
            views.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return views;
    }

    private interface Match {
        boolean test(TextView view);
    }

    private static void collect(View view, List<String> texts, Match match, boolean lists) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (lists && view instanceof RecyclerView) {
            texts.addAll(rows((RecyclerView) view));
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
            if (match != null && match.test((TextView) view)) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, match, lists);
            }
        }
    }
}
