// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart is not served), written for this app:
// only the members the app calls. Maps chart values to pixels of the content rectangle and back: the visible
// x range [xMin, xMin + xRange] spans its width, [yMin, yMin + yRange] its height (upwards).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX > 0 ? deltaX : 1f;
        yMin = yChartMin;
        yRange = deltaY > 0 ? deltaY : 1f;
    }

    /**
     * Maps with the content rectangle and visible range only; MPAndroidChart's Transformer also
     * applies the viewport's touch matrix, so zoom and pan are not followed here.
     */
    public float xValueToPixel(float x) {
        RectF c = viewPortHandler.getContentRect();
        return c.left + (x - xMin) / xRange * c.width();
    }

    public float yValueToPixel(float y) {
        RectF c = viewPortHandler.getContentRect();
        return c.bottom - (y - yMin) / yRange * c.height();
    }

    public float pixelToXValue(float px) {
        RectF c = viewPortHandler.getContentRect();
        return xMin + (px - c.left) / c.width() * xRange;
    }

    /** Values per pixel along x, for dragging. */
    public float xValuePerPixel() {
        return xRange / viewPortHandler.getContentRect().width();
    }

    /** Pairs of x, y values in, pixels out. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xValueToPixel(pts[i]);
            pts[i + 1] = yValueToPixel(pts[i + 1]);
        }
    }

    public void rectValueToPixel(RectF r) {
        float left = xValueToPixel(r.left);
        float right = xValueToPixel(r.right);
        float top = yValueToPixel(r.top);
        float bottom = yValueToPixel(r.bottom);
        r.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }
}
