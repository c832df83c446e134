/*
 * Base renderer that works out where an axis puts its labels. computeRange turns the visible part
 * of the chart into a value range, then computeTicks writes tick values, their count, decimal
 * places and optional centred positions into the shared AxisBase. Subclasses draw with those
 * values and the paints made here.
 */
package chart;

import android.graphics.Paint;

import components.AxisBase;
import utils.MPPointD;
import utils.Transformer;
import utils.Utils;
import utils.ViewPortHandler;

public abstract class AxisRenderer extends Renderer {
    protected Paint paint;
    protected Paint gridPaint;
    protected Paint borderPaint;
    protected Paint labelPaint;
    protected AxisBase axis;
    protected Transformer transformer;

    /**
     * Paints are created only when a viewport handler exists; without one they stay null.
     */
    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer transformer, AxisBase axis) {
        super(viewPortHandler);
        this.transformer = transformer;
        this.axis = axis;
        if (this.viewPortHandler != null) {
            this.paint = new Paint(1);
            this.gridPaint = new Paint();
            this.gridPaint.setColor(-7829368);
            this.gridPaint.setStrokeWidth(1.0F);
            this.gridPaint.setStyle(Paint.Style.STROKE);
            // Alpha 90 out of 255 keeps grid lines faint.
            this.gridPaint.setAlpha(90);
            this.borderPaint = new Paint();
            this.borderPaint.setColor(-16777216);
            this.borderPaint.setStrokeWidth(1.0F);
            this.borderPaint.setStyle(Paint.Style.STROKE);
            this.labelPaint = new Paint(1);
            this.labelPaint.setStyle(Paint.Style.STROKE);
        }
    }

    public Paint getPaint() {
        return this.paint;
    }

    /**
     * The given min and max are used unless the viewport exists, is wider than 10 and is zoomed in
     * on Y; then they become the values under the content's bottom and top edges, swapped when
     * inverted.
     */
    public void computeRange(float min, float max, boolean inverted) {
        ViewPortHandler handler = this.viewPortHandler;
        if (handler != null && handler.contentWidth() > 10.0F && !handler.isFullyZoomedOutY()) {
            MPPointD top = this.transformer.getValuesByTouchPoint(handler.contentLeft(), handler.contentTop());
            MPPointD bottom = this.transformer.getValuesByTouchPoint(handler.contentLeft(), handler.contentBottom());
            if (!inverted) {
                min = (float) bottom.y;
                max = (float) top.y;
            } else {
                min = (float) top.y;
                max = (float) bottom.y;
            }

            // Points go back to the pool only after their y values are read.
            MPPointD.recycleInstance(top);
            MPPointD.recycleInstance(bottom);
        }
        this.computeTicks(min, max);
    }

    protected void computeTicks(float min, float max) {
        int labelCount = this.axis.getLabelCount();
        double range = Math.abs(max - min);
        // The negated test also rejects a NaN range; zero labels or an empty or infinite range
        // fall to the else branch, which clears the axis.
        if (labelCount != 0 && !(range <= 0.0D) && !Double.isInfinite(range)) {
            double interval = Utils.roundToNextSignificant(range / labelCount);
            if (this.axis.isGranularityEnabled() && interval < this.axis.getGranularity()) {
                interval = this.axis.getGranularity();
            }

            // An interval more than five times its rounded power of ten snaps to ten times that
            // power: interval 70 with magnitude 10 gives 7, so the interval becomes 100.
            double magnitude = Utils.roundToNextSignificant(Math.pow(10.0D, (int) Math.log10(interval)));
            if ((int) (interval / magnitude) > 5) {
                interval = Math.floor(magnitude * 10.0D);
            }

            // Centred labels need one extra entry, counted here.
            int entryCount = this.axis.isCenterAxisLabelsEnabled() ? 1 : 0;
            if (this.axis.isForceLabelsEnabled()) {
                // Forced labels drop the rounded interval and spread labelCount values evenly: min
                // 0, max 100, 5 labels gives 0, 25, 50, 75, 100.
                interval = (float) range / (labelCount - 1);
                this.axis.entryCount = labelCount;
                // Arrays only grow, never shrink; entryCount says how many slots hold ticks.
                if (this.axis.entries.length < labelCount) {
                    this.axis.entries = new float[labelCount];
                }

                for (int i = 0; i < labelCount; i++) {
                    this.axis.entries[i] = min;
                    min = (float) (min + interval);
                }
            } else {
                double first;
                if (interval == 0.0D) {
                    first = 0.0D;
                } else {
                    // First tick is the first multiple of interval at or above min: min 5,
                    // interval 20 gives 20, and max 95 puts the last at 80, so four ticks.
                    first = Math.ceil(min / interval) * interval;
                }

                if (this.axis.isCenterAxisLabelsEnabled()) {
                    first -= interval;
                }

                double last = interval == 0.0D ? 0.0D : Utils.nextUp(Math.floor(max / interval) * interval);
                if (interval != 0.0D) {
                    for (double value = first; value <= last; value += interval) {
                        entryCount++;
                    }
                }

                this.axis.entryCount = entryCount;
                if (this.axis.entries.length < entryCount) {
                    this.axis.entries = new float[entryCount];
                }

                for (int i = 0; i < entryCount; i++) {
                    // turns a negative zero into a plain zero
                    if (first == 0.0D) {
                        first = 0.0D;
                    }

                    this.axis.entries[i] = (float) first;
                    first += interval;
                }

                labelCount = entryCount;
            }

            if (interval < 1.0D) {
                // Decimal places needed for the interval: 0.05 gives ceil(1.30) = 2.
                this.axis.decimals = (int) Math.ceil(-Math.log10(interval));
            } else {
                this.axis.decimals = 0;
            }

            if (this.axis.isCenterAxisLabelsEnabled()) {
                if (this.axis.centeredEntries.length < labelCount) {
                    this.axis.centeredEntries = new float[labelCount];
                }

                // Centred labels sit half an interval past each tick, between neighbouring ticks.
                float offset = (float) interval / 2.0F;

                for (int i = 0; i < labelCount; i++) {
                    this.axis.centeredEntries[i] = this.axis.entries[i] + offset;
                }
            }
        } else {
            this.axis.entries = new float[0];
            this.axis.centeredEntries = new float[0];
            this.axis.entryCount = 0;
        }
    }

}
