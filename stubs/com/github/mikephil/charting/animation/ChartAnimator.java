// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart is not served), written for this app:
// only the members the app calls. No animation: both phases stay at 1.
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    public float getPhaseX() {
        // Always 1 here, while the library's phase runs from 0 up to 1 during an animate call.
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
