// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart is not served), written for this app:
// only the members the app calls. BarChart draws the labels above the bars (the position the app sets).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP
    }

    /**
     * Ignores the position, which the library stores.
     */
    public void setPosition(XAxisPosition pos) {
    }
}
