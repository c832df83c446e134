// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart is not served), written for this app:
// only the members the app calls. A view that draws the grouped bars it is given (through its renderer), the
// values above them, the x-axis labels above the bars, the borders and a legend; a drag scrolls the bars when
// not all fit the visible range; a tap highlights the nearest bar and reports it to the listener (a tap on the
// highlighted bar clears it). No animation and no pinch zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends View implements BarDataProvider {

    private final ChartAnimator mAnimator = new ChartAnimator();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mTransformer = new Transformer(mViewPortHandler);
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final Paint mBorderPaint = new Paint();
    private final Paint mGridPaint = new Paint();
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private BarChartRenderer mRenderer;
    private BarData mData;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight[] mIndicesToHighlight;
    private boolean mDrawBorders;
    private boolean mFitBars;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mScaleX = 1f;
    private float mViewXMin = Float.NaN;
    private float mTouchStartX;
    private float mLastTouchX;
    private boolean mDragging;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setRenderer(BarChartRenderer renderer) {
        mRenderer = renderer;
        mRenderer.initBuffers();
    }

    public void setData(BarData data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        mRenderer.initBuffers();
        invalidate();
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    /** Without animation in this stand-in: the bars are drawn at full height at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(width));
    }

    /** The grid background is drawn only when enabled, which the app never does; kept for the call. */
    public void setGridBackgroundColor(int color) {
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    /** Zoom gestures are not part of this stand-in. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** Zoom gestures are not part of this stand-in. */
    public void setScaleXEnabled(boolean enabled) {
    }

    /** Zoom gestures are not part of this stand-in. */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** At most this much of the x axis is shown at once; a drag scrolls to the rest. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    /** Shows the whole x range again. */
    public void fitScreen() {
        mScaleX = 1f;
        mViewXMin = Float.NaN;
        invalidate();
    }

    /** Zooms the x axis by scaleX about the centre of the view; the y axis always shows all values. */
    public void zoomToCenter(float scaleX, float scaleY) {
        if (mData == null) {
            return;
        }
        calcMinMax();
        float before = visibleXRange();
        float center = (Float.isNaN(mViewXMin) ? mXAxis.mAxisMinimum : mViewXMin) + before / 2f;
        mScaleX = Math.max(1f, mScaleX * scaleX);
        mViewXMin = center - visibleXRange() / 2f;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        // A fixed false here; the library returns the value set with setDrawBarShadow, false by
        // default.
        return false;
    }

    @Override
    public boolean isHighlightFullBarEnabled() {
        // A fixed false here; the library returns the value set with setHighlightFullBarEnabled,
        // false by default.
        return false;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        // The axis is ignored and one transformer serves both sides, where the library keeps a
        // separate transformer for the left and right axes.
        return mTransformer;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        // A fixed false here; the library returns whether the axis for that side is set inverted.
        return false;
    }

    private void calcMinMax() {
        float half = mFitBars ? mData.getBarWidth() / 2f : 0f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        // Unlike the library, which takes the y range from the data's minimum and maximum plus the
        // axis spacing and limits, this range always starts at 0. It ends 10% above the highest
        // value, or at 1 when no value is above 0.
        float top = mData.getYMax() > 0f ? mData.getYMax() * 1.1f : 1f;
        mAxisLeft.calculate(0f, top);
        mAxisRight.calculate(0f, top);
    }

    private float visibleXRange() {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        return range / Math.max(mScaleX, range / mVisibleXRangeMaximum);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        calcMinMax();
        float visible = visibleXRange();
        if (Float.isNaN(mViewXMin)) {
            mViewXMin = mXAxis.mAxisMinimum;
        }
        mViewXMin = Math.max(mXAxis.mAxisMinimum, Math.min(mViewXMin, mXAxis.mAxisMaximum - visible));

        float offset = Utils.convertDpToPixel(15f);
        mLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
        float lineHeight = mLabelPaint.getFontSpacing();
        int legendRows = mLegend.isEnabled() ? drawLegend(null, offset, lineHeight, 0) : 0;
        float legendHeight = legendRows * lineHeight;
        float top = offset + (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? lineHeight + Utils.convertDpToPixel(5f) : 0f);
        mViewPortHandler.restrainViewPort(offset, top, getWidth() - offset, getHeight() - offset - legendHeight);
        mTransformer.prepareMatrixValuePx(mViewXMin, visible, mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMinimum);
        RectF content = mViewPortHandler.getContentRect();

        float step = Math.max(mXAxis.getGranularity(), (float) Math.ceil(visible / Math.max(1, mXAxis.getLabelCount())));
        float first = (float) Math.floor(mViewXMin / step) * step;
        canvas.save();
        canvas.clipRect(content);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float x = first; x <= mViewXMin + visible; x += step) {
                float px = mTransformer.xValueToPixel(x);
                canvas.drawLine(px, content.top, px, content.bottom, mGridPaint);
            }
        }
        mRenderer.drawData(canvas);
        if (mIndicesToHighlight != null) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        canvas.restore();
        canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        mRenderer.drawValues(canvas);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            ValueFormatter formatter = mXAxis.getValueFormatter();
            mLabelPaint.setColor(mXAxis.getTextColor());
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            for (float x = first; x <= mViewXMin + visible; x += step) {
                String label = formatter != null ? formatter.getFormattedValue(x) : String.valueOf(x);
                float px = mTransformer.xValueToPixel(mXAxis.isCenterAxisLabelsEnabled() ? x + step / 2f : x);
                canvas.drawText(label, px, content.top - Utils.convertDpToPixel(5f), mLabelPaint);
            }
        }
        canvas.restore();
        if (mDrawBorders) {
            canvas.drawRect(content, mBorderPaint);
        }
        if (mLegend.isEnabled()) {
            drawLegend(canvas, offset, lineHeight, legendRows);
        }
    }

    /**
     * Lays out one colour square and label per data set in rows under the bars, wrapping at the
     * view's width, and returns the number of rows; draws them when canvas is not null, the last
     * of the given rows at the bottom.
     */
    private int drawLegend(Canvas canvas, float offset, float lineHeight, int rows) {
        float form = Utils.convertDpToPixel(8f);
        float space = Utils.convertDpToPixel(6f);
        float x = offset;
        int row = 1;
        mLabelPaint.setColor(mLegend.getTextColor());
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
        for (IBarDataSet set : mData.getDataSets()) {
            float width = form + space / 2f + mLabelPaint.measureText(set.getLabel());
            if (x > offset && x + width > getWidth() - offset) {
                x = offset;
                row++;
            }
            if (canvas != null) {
                float baseline = getHeight() - offset / 2f - (rows - row) * lineHeight;
                mLegendFormPaint.setColor(set.getColor());
                canvas.drawRect(x, baseline - form, x + form, baseline, mLegendFormPaint);
                canvas.drawText(set.getLabel(), x + form + space / 2f, baseline, mLabelPaint);
            }
            x += width + space;
        }
        return row;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mLastTouchX = event.getX();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getX() - mTouchStartX) > mTouchSlop) {
                    mDragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    mViewXMin -= (event.getX() - mLastTouchX) * mTransformer.xValuePerPixel();
                    mLastTouchX = event.getX();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    performClick();
                    highlightTouch(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Highlights the bar nearest to the tapped x, or clears the highlight if it is tapped again. */
    private void highlightTouch(float px, float py) {
        RectF content = mViewPortHandler.getContentRect();
        if (!content.contains(px, py)) {
            return;
        }
        float x = mTransformer.pixelToXValue(px);
        Highlight nearest = null;
        float distance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            BarEntry e = set.getEntryForXValue(x, Float.NaN);
            if (e != null && Math.abs(e.getX() - x) < distance) {
                distance = Math.abs(e.getX() - x);
                nearest = new Highlight(e.getX(), e.getY(), i);
            }
        }
        if (nearest == null || (mIndicesToHighlight != null && nearest.equalTo(mIndicesToHighlight[0]))) {
            mIndicesToHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mIndicesToHighlight = new Highlight[] {nearest};
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(
                        mData.getDataSetByIndex(nearest.getDataSetIndex()).getEntryForXValue(nearest.getX(), nearest.getY()),
                        nearest);
            }
        }
        invalidate();
    }
}
