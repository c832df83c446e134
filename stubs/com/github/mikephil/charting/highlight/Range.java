// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart is not served), written for this app:
// only the members the app calls. One part of a stacked bar.
package com.github.mikephil.charting.highlight;

public final class Range {

    public float from;
    public float to;
}
