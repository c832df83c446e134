/*
 * Draws a horizontal divider drawable below each visible RecyclerView child, spanning the list's
 * width inside its left and right padding. The drawable is loaded once, from a resource id, when
 * the decoration is built, and that one instance is re-bounded and drawn for every child on each
 * pass.
 */
package app.gradebook;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Разделитель для такого типа данных(RecyclerView)
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    @Nullable
    private final Drawable divider;

    public DividerDecoration(@NonNull Context context, int resId) {
        divider = ContextCompat.getDrawable(context, resId);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        int top;
        int bottom;

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();

            // The divider starts just past the child's bottom margin, so with a child bottom of
            // 120 px, a margin of 8 and an intrinsic height of 2, it covers 128 to 130 px.
            top = child.getBottom() + params.bottomMargin;
            bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
