/*
 * Draws a value axis laid out horizontally. Entries of yAxis are converted to pixel x positions.
 * Labels and the axis line go along the top edge when the axis depends on LEFT and along the
 * bottom edge otherwise, and limit lines are vertical lines at their values. computeAxisValues
 * sets the visible value range; computeEntryPositions fills a reused buffer that drawAxisLabels
 * passes to drawLabelText, and that linePath reads. drawGridLine draws a single vertical line at
 * value 0. Paths, point buffers and clip rectangles are fields reused on every draw.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

import axis.LimitLine;
import axis.YAxis;
import utils.MPPointD;
import utils.Transformer;
import utils.Utils;
import utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer2 {

    /**
     * Reused for the zero line and reset before each draw, so no Path is allocated per frame.
     */
    protected Path gridLinePath = new Path();

    /**
     * Holds one limit line's two endpoints as x0, y0, x1, y1, and is reused for every line.
     */
    protected float[] mLimitLineSegmentsBuffer = new float[4];

    public XAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
        // This only sets an initial alignment; drawLimitLines sets the alignment again for each
        // label position.
        limitLinePaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * When the content is taller than 10 px and the chart is zoomed in, the given range is
     * replaced by the values at the content's left and right edges, so ticks cover only the
     * visible part. With a visible span of 20 to 80, normal order gives p1.x=20 and p2.x=80;
     * inverted gives p1.x=80 and p2.x=20, and the swap still yields min 20 and max 80.
     */
    @Override
    public void computeAxisValues(float min, float max, boolean inverted) {
        if (viewPortHandler.contentHeight() > 10 && !viewPortHandler.isFullyZoomedOut()) {
            MPPointD p1 = transformer.getValuesByTouchPoint(viewPortHandler.contentLeft(),viewPortHandler.contentTop());
            MPPointD p2 = transformer.getValuesByTouchPoint(viewPortHandler.contentRight(),viewPortHandler.contentTop());
            if (!inverted){
                min = (float)p1.x;
                max = (float)p2.x;
            }else{
                min = (float)p2.x;
                max = (float)p1.x;
            }
            // Both points come from a pool and are returned right after their x values are read.
            MPPointD.recycle(p1);
            MPPointD.recycle(p2);
        }
        setupAxisValues(min,max);
    }

    @Override
    protected void drawLabelText(Canvas c, float fixedPosition, float[] positions, float offset) {
        labelPaint.setTypeface(yAxis.getTypeface());
        labelPaint.setTextSize(yAxis.getTextSize());
        labelPaint.setColor(yAxis.getTextColor());
        // Leaves out the first or last entry when its flag is off: with 5 entries and both flags
        // off, i runs from 1 to 3 and draws 3 labels.
        int from = yAxis.isDrawBottomEntryEnabled() ? 0 : 1;
        int to = yAxis.isDrawTopEntryEnabled() ? yAxis.entryCount : (yAxis.entryCount - 1);

        for (int i = from; i < to; i++) {
            // positions holds interleaved x,y pairs, so entry i's x is at i*2; every label shares
            // the same y, fixedPosition minus offset.
            c.drawText(yAxis.getFormattedLabel(i),positions[i*2], fixedPosition - offset, labelPaint);
        }
    }


    @Override
    protected void drawGridLine(Canvas c) {
        // The save count lets the clip be undone exactly, so later drawing is not clipped.
        int clipRestoreCount = c.save();
        gridRect.set(viewPortHandler.getContentRect());
        // A negative inset widens the clip by the line width on each side, so a zero line at the
        // content edge is not cut in half.
        float inset = -yAxis.getZeroLineWidth();
        gridRect .inset(inset, 0.f);

        c.clipRect(gridRect);

        // Only the x of the pixel for value (0,0) is used; the line is then drawn 1 px left of it,
        // across the full content height.
        MPPointD zeroPoin = transformer.getPixelForValues(0,0);

        gridPaint.setColor(yAxis.getZeroLineColor());
        gridPaint.setStrokeWidth(yAxis.getZeroLineWidth());
        Path line = gridLinePath;
        line.reset();
        line.moveTo((float)zeroPoin.x -1, viewPortHandler.contentTop());
        line.lineTo((float)zeroPoin.x -1, viewPortHandler.contentBottom());
        c.drawPath(line, gridPaint);


        c.restoreToCount(clipRestoreCount);
    }

    @Override
    public RectF getGridClipRect() {
        // Widened horizontally by xAxis's grid line width, the same way drawGridLine widens its
        // clip.
        gridClipRect.set(viewPortHandler.getContentRect());
        float inset = -xAxis.getGridLineWidth();
        gridClipRect.inset(inset, 0.f);
        return gridClipRect;
    }

    @Override
    protected float[] computeEntryPositions() {
        // A new array is made only when the entry count changes. Only the even x slots are filled:
        // entries 0, 50 and 100 give x values 0, 50 and 100 at indices 0, 2 and 4 before they are
        // transformed to pixels.
        if (this.entryPositions.length != yAxis.entryCount*2)
            this.entryPositions = new float[yAxis.entryCount*2];
        float[] positions = this.entryPositions;

        for (int i = 0; i < positions.length; i+=2) {
            positions[i] =  yAxis.entries[i/2];
        }
        transformer.pointValuesToPixel(positions);
        return positions;
    }

    @Override
    protected Path linePath(Path p, int i, float[] positions) {
        // i should index an x slot (an even index) so that the vertical line sits at that entry;
        // the line spans the content from top to bottom.
        p.moveTo(positions[i], viewPortHandler.contentTop());
        p.lineTo(positions[i], viewPortHandler.contentBottom());
        return p;
    }

    @Override
    public void drawAxisLabels(Canvas c) {
        if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled()) {
            float[] positions = computeEntryPositions();
            labelPaint.setTypeface(yAxis.getTypeface());
            labelPaint.setTextSize(yAxis.getTextSize());
            labelPaint.setColor(yAxis.getTextColor());
            // Centering places each label's middle on its tick's x.
            labelPaint.setTextAlign(Paint.Align.CENTER);

            float yOffset = Utils.convertDpToPixel(2.5f);
            // The height of a sample glyph, used to move text below the bottom edge, because
            // drawText places text by its baseline.
            float labelHeight = Utils.calcTextHeight(labelPaint, "Q");

            YAxis.AxisDependency dependency = yAxis.getAxisDependency();
            YAxis.YAxisLabelPosition labelPosition = yAxis.getLabelPosition();

            float yPos = 0.f;

            // For LEFT, labels sit above the top edge at contentTop minus 2.5 dp; otherwise they
            // sit below the bottom edge. For example, contentBottom 500, label height 30 and a 7
            // px gap give 537. Here the label-position setting gives the same y either way.
            if (dependency == YAxis.AxisDependency.LEFT) {

                if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                    yPos = viewPortHandler.contentTop();
                } else
                    yPos = viewPortHandler.contentTop();
                yPos = yPos - yOffset;
            } else {
                if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                    yPos = viewPortHandler.contentBottom();
                }else {
                    yPos = viewPortHandler.contentBottom();
                }
                yPos = yPos + labelHeight + yOffset;
            }
            // drawLabelText subtracts the axis label offset from this y for every label.
            drawLabelText(c, yPos, positions, yAxis.getLabelOffset());
        }
    }

    @Override
    public void drawAxisLine(Canvas c) {
        if (yAxis.isEnabled() && yAxis.isDrawAxisLineEnabled()) {
            axisLinePaint.setColor(yAxis.getAxisLineColor());
            axisLinePaint.setStrokeWidth(yAxis.getAxisLineWidth());
            // Uses the same edge as the labels: the top for LEFT and the bottom otherwise.
            if (yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                c.drawLine(viewPortHandler.contentLeft(), viewPortHandler.contentTop(), viewPortHandler.contentRight(), viewPortHandler.contentTop(), axisLinePaint);
            } else {
                c.drawLine(viewPortHandler.contentLeft(), viewPortHandler.contentBottom(), viewPortHandler.contentRight(), viewPortHandler.contentBottom(), axisLinePaint);
            }
        }
    }

    protected Path mLimitLinePath = new Path();

    @Override
    public void drawLimitLines(Canvas c) {
        List<LimitLine> limitLines = yAxis.getLimitLines();

        if (limitLines == null || limitLines.size() <= 0) {
            return;
        }

        // Cleared so y values from a previous frame do not affect the transform.
        float[] pts = mLimitLineSegmentsBuffer;
        pts[0] = 0;
        pts[1] = 0;
        pts[2] = 0;
        pts[3] = 0;

        Path limitLinePath = this.mLimitLinePath;
        limitLinePath.reset();

        for (int i = 0; i < limitLines.size(); i++) {
            LimitLine l = limitLines.get(i);

            if (!l.isEnabled()) {
                continue;
            }

            // Each enabled line gets its own clip, widened by its own width and undone at the end
            // of the loop body.
            int clipRestoreCount = c.save();
            mLimitLineClipRect.set(viewPortHandler.getContentRect());
            mLimitLineClipRect.inset(-l.getLineWidth(), 0.f);
            c.clipRect(mLimitLineClipRect);
            // Only the x values are needed; after the transform, the y slots are overwritten with
            // the content top and bottom so the line spans the full height whatever its value.
            pts[0] = l.getLimit();
            pts[2] = l.getLimit();

            transformer.pointValuesToPixel(pts);

            pts[1] = viewPortHandler.contentTop();
            pts[3] = viewPortHandler.contentBottom();

            limitLinePath.moveTo(pts[0], pts[1]);
            limitLinePath.lineTo(pts[2], pts[3]);

            // draw a path effect
            this.limitLinePaint.setStyle(Paint.Style.STROKE);
            this.limitLinePaint.setColor(l.getLineColor());
            this.limitLinePaint.setPathEffect(l.getDashPathEffect());
            this.limitLinePaint.setStrokeWidth(l.getLineWidth());

            c.drawPath(limitLinePath, this.limitLinePaint);
            // Reset after each draw so the next limit line does not redraw this one.
            limitLinePath.reset();

            String label = l.getLabel();

            // if drawing the limit-value label is enabled
            if (label != null && !label.equals("")) {

                this.limitLinePaint.setStyle(l.getTextStyle());
                // The dash effect is removed and a thin stroke is set so the label text is not
                // drawn dashed.
                this.limitLinePaint.setPathEffect(null);
                this.limitLinePaint.setColor(l.getTextColor());
                this.limitLinePaint.setTypeface(l.getTypeface());
                this.limitLinePaint.setStrokeWidth(0.5f);
                this.limitLinePaint.setTextSize(l.getTextSize());

                final float labelLineHeight = Utils.calcTextHeight(limitLinePaint, label);
                // The label is moved away by the line width plus the line's own offset so the text
                // does not overlap the stroke.
                float xOffset = l.getLineWidth() + l.getXOffset();
                float yOffset = Utils.convertDpToPixel(2.f) + l.getYOffset();

                LimitLine.LimitLabelPosition position = l.getLabelPosition();

                // RIGHT positions put left-aligned text to the right of the line, and LEFT
                // positions put right-aligned text to its left. Top positions add the text height
                // because y is the baseline.
                if (position == LimitLine.LimitLabelPosition.RIGHT_TOP) {
                    limitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, pts[0] + xOffset, viewPortHandler.contentTop() + yOffset + labelLineHeight,
                            this.limitLinePaint);

                } else if (position == LimitLine.LimitLabelPosition.RIGHT_BOTTOM) {
                    limitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, pts[0] + xOffset,
                            viewPortHandler.contentBottom() - yOffset, this.limitLinePaint);

                } else if (position == LimitLine.LimitLabelPosition.LEFT_TOP) {
                    limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, pts[0] - xOffset, viewPortHandler.contentTop() + yOffset + labelLineHeight,
                            this.limitLinePaint);
                } else {
                    limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, pts[0] - xOffset, viewPortHandler.contentBottom() - yOffset,
                            this.limitLinePaint);
                }
            }
            c.restoreToCount(clipRestoreCount);
        }
    }
}
