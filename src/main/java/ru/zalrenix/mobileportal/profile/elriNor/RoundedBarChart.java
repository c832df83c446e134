/*
 * Draws a bar chart whose bars, bar shadows and highlights have rounded corners. The constructor
 * reads a pixel radius from the view's XML attributes. setRadius then installs a
 * RoundedBarChartRenderer with that radius, replacing the chart's renderer on every call. The
 * renderer follows the base BarChartRenderer steps for highlights and data sets, but draws each
 * rectangle with drawRoundRect, using the same radius for both corner axes.
 */
package ru.zalrenix.mobileportal.profile.elriNor;

import app.styles.StyleableIds;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

public class RoundedBarChart extends BarChart {

    public RoundedBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, StyleableIds.RoundedBarChart, 0, 0);
        // With no value set, the default 0 gives square corners; finally recycles the TypedArray
        // even if reading throws.
        try {
            // first attribute of the styleable holds the corner radius
            int cornerRadius = typedArray.getDimensionPixelSize(0, 0);
            setRadius(cornerRadius);
        } finally {
            typedArray.recycle();
        }
    }

    public void setRadius(int radius) {
        // A new renderer is built on each call, sharing this chart's animator and viewport
        // handler, so the radius takes effect when the chart next draws.
        setRenderer(new RoundedBarChartRenderer(this, getAnimator(), getViewPortHandler(), radius));
    }

    public static class RoundedBarChartRenderer extends BarChartRenderer {

        /**
         * Corner radius in pixels, used as both the x and the y radius.
         */
        private int radius;
        /**
         * Reused for every shadow bar, so drawing allocates no new rectangle per bar.
         */
        private RectF bounds = new RectF();

        RoundedBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler
                viewPortHandler, int radius) {
            super(chart, animator, viewPortHandler);
            this.radius = radius;
        }

        @Override
        public void drawHighlighted(Canvas canvas, Highlight[] indices) {

            BarData barData = mChart.getBarData();

            for (Highlight highlight : indices) {

                IBarDataSet set = barData.getDataSetByIndex(highlight.getDataSetIndex());

                // Highlights whose data set is not found, or for which highlighting is off, draw
                // nothing.
                if (set == null || !set.isHighlightEnabled())
                    continue;

                BarEntry e = set.getEntryForXValue(highlight.getX(), highlight.getY());

                if (isInBoundsX(e, set)) {
                    Transformer trans = mChart.getTransformer(set.getAxisDependency());

                    mHighlightPaint.setColor(set.getHighLightColor());
                    mHighlightPaint.setAlpha(set.getHighLightAlpha());

                    float y1, y2;
                    // A highlighted segment of a stacked bar covers only that segment's range.
                    // With full-bar highlighting it spans from the positive total to the negated
                    // negative total. A plain bar spans from its value to 0, e.g. y = 5 gives 0 to
                    // 5.
                    if (highlight.getStackIndex() >= 0 && e.isStacked()) {
                        if (!mChart.isHighlightFullBarEnabled()) {
                            Range range = e.getRanges()
                                    [highlight.getStackIndex()];

                            y1 = range.from;
                            y2 = range.to;
                        } else {
                            y1 = e.getPositiveSum();
                            y2 = -e.getNegativeSum();
                        }
                    } else {
                        y1 = e.getY();
                        y2 = 0.f;
                    }
                    // Half the bar width goes on each side of x: a bar width of 0.8 at x = 3
                    // covers 2.6 to 3.4 before the transformer turns it into pixels.
                    prepareBarHighlight(e.getX(), y1, y2, barData.getBarWidth() / 2.0f, trans);
                    setHighlightDrawPos(highlight, mBarRect);
                    canvas.drawRoundRect(mBarRect, radius, radius, mHighlightPaint);
                }
            }
        }


        @Override
        public void drawDataSet(Canvas canvas, IBarDataSet dataSet, int index) {

            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

            mBarBorderPaint.setColor(dataSet.getBarBorderColor());
            mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));
            final boolean drawBorder = dataSet.getBarBorderWidth() > 0.f;

            float phaseX = mAnimator.getPhaseX();
            float phaseY = mAnimator.getPhaseY();

            // draw the bar shadow before the values
            if (mChart.isDrawBarShadowEnabled()) {
                mShadowPaint.setColor(dataSet.getBarShadowColor());

                float barWidth = mChart.getBarData().getBarWidth() / 2.f;

                // Follows the horizontal animation: with 10 entries and phaseX 0.35, ceil(3.5)
                // gives 4 shadows; min keeps the count at or below the entry count.
                int entryCount = Math.min((int) Math.ceil((float) dataSet.getEntryCount() * phaseX), dataSet.getEntryCount());

                for (int j = 0; j < entryCount; j++) {
                    float x = dataSet.getEntryForIndex(j).getX();

                    // Only the x edges come from data; top and bottom are overwritten after the
                    // transform, so whatever they hold at this point does not matter.
                    bounds.left = x - barWidth;
                    bounds.right = x + barWidth;

                    trans.rectValueToPixel(bounds);

                    // make sure the rect is shown
                    if (!mViewPortHandler.isInBoundsLeft(bounds.right))
                        continue;

                    // break rather than continue: once a shadow starts past the right edge, later
                    // entries are taken to lie further right as well.
                    if (!mViewPortHandler.isInBoundsRight(bounds.left))
                        break;

                    bounds.top = mViewPortHandler.contentTop();
                    bounds.bottom = mViewPortHandler.contentBottom();


                    canvas.drawRoundRect(bounds, radius, radius, mShadowPaint);
                }
            }

            // initialize the buffer
            BarBuffer buffer = mBarBuffers[index];
            buffer.setPhases(phaseX, phaseY);
            buffer.setDataSet(index);
            buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
            buffer.setBarWidth(mChart.getBarData().getBarWidth());
            // The buffer turns each bar into four floats, left, top, right and bottom, in value
            // space; the next transform converts them in place to pixels.
            buffer.feed(dataSet);

            trans.pointValuesToPixel(buffer.buffer);

            // With one color the paint is set once here; otherwise each bar picks its own color
            // inside the loop.
            final boolean singleColor = dataSet.getColors().size() == 1;

            if (singleColor)
                mRenderPaint.setColor(dataSet.getColor());

            // j steps by four floats per bar, so j / 4 is the bar index: j = 8 is bar 2, with
            // left, top, right and bottom at 8, 9, 10 and 11.
            for (int j = 0; j < buffer.size(); j += 4) {

                // Bars whose right edge is left of the viewport are skipped, and the loop ends at
                // the first bar whose left edge is past the right edge.
                if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                    continue;

                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                    break;

                if (!singleColor)
                    mRenderPaint.setColor(dataSet.getColor(j / 4));

                if (dataSet.getGradientColor() != null) {
                    GradientColor code = dataSet.getGradientColor();
                    // The gradient runs vertically at the bar's left x, from the bottom edge in
                    // the start color to the top edge in the end color, mirrored beyond that span.
                    this.mRenderPaint.setShader(new LinearGradient(buffer.buffer[j], buffer.buffer[j + 3], buffer.buffer[j], buffer.buffer[j + 1], code.getStartColor(), code.getEndColor(), Shader.TileMode.MIRROR));
                }

                // Set after the single gradient, so this one wins when both are present.
                if (dataSet.getGradientColors() != null) {
                    this.mRenderPaint.setShader(new LinearGradient(buffer.buffer[j], buffer.buffer[j + 3], buffer.buffer[j], buffer.buffer[j + 1], dataSet.getGradientColor(j / 4).getStartColor(), dataSet.getGradientColor(j / 4).getEndColor(), Shader.TileMode.MIRROR));
                }

                canvas.drawRoundRect(
                        buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3],
                        radius, radius, mRenderPaint);

                // Drawn after the fill with the same geometry, so the stroke lies on top. Only
                // drawn when the border width is above 0.
                if (drawBorder)
                    canvas.drawRoundRect(
                            buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3],
                            radius, radius, mBarBorderPaint);
            }
        }
    }
}
