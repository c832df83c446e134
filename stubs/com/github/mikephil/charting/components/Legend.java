// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart is not served), written for this app:
// only the members the app calls. BarChart draws it below the bars: one colour square and label per data set.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
