/*
 * Overrides only the snap preferences of LinearSmoothScroller and inherits its timing and target
 * search; set a target position and pass the scroller to the layout manager's startSmoothScroll.
 */
package app.common;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that stops with the target row at the start of the list, vertical or horizontal.
 */
public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
