// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart is not served), written for this app:
// only the members the app calls. Holds four values per bar: left, top, right, bottom.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {

    public final float[] buffer;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private float barWidth = 1f;
    private boolean inverted;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) {
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public int size() {
        return buffer.length;
    }

    public void feed(IBarDataSet data) {
        float size = data.getEntryCount() * phaseX;
        int index = 0;
        // Unlike the library, a stacked entry is not split into one rectangle per value; every
        // entry gives one bar between its y and zero.
        for (int i = 0; i < size && index + 3 < buffer.length; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float y = e.getY();
            float top = inverted ? Math.min(y, 0) : Math.max(y, 0);
            float bottom = inverted ? Math.max(y, 0) : Math.min(y, 0);
            buffer[index++] = e.getX() - barWidth / 2f;
            buffer[index++] = top * phaseY;
            buffer[index++] = e.getX() + barWidth / 2f;
            buffer[index++] = bottom * phaseY;
        }
    }
}
