/*
 * Stand-in for MPAndroidChart's BarChart (the library is not served here): a View that draws the
 * data's bars within its visible x range, with axis labels from the axes' formatters and bar values
 * from the series' formatter; it keeps its zoom and visible range, and a tap selects the bar under
 * it and tells the listener.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class BarChart extends View {

    /** Room for the y labels on the left and the x labels below, in pixels. */
    private static final float LEFT = 90, BOTTOM = 40, TOP = 10, RIGHT = 10;

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData mData;
    private OnChartValueSelectedListener mSelectionListener;
    private OnChartGestureListener mGestureListener;
    private float mScaleX = 1f;
    private Float mCenterX;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(24);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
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

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    /**
     * Zooms in by scaleX around x; the y scale stays whole.
     */
    public void zoom(float scaleX, float scaleY, float x, float y, YAxis.AxisDependency axis) {
        // Only the x scale changes here and scaleY, y and axis are ignored, while the library's
        // zoom scales the y axis as well.
        mScaleX = Math.max(1f, mScaleX * scaleX);
        mCenterX = x;
        invalidate();
    }

    public void resetZoom() {
        mScaleX = 1f;
        mCenterX = null;
        invalidate();
    }

    public boolean isFullyZoomedOut() {
        return mScaleX <= 1f;
    }

    public float getVisibleXRange() {
        return (xMax() - xMin()) / mScaleX;
    }

    private float lowestVisibleX() {
        float range = getVisibleXRange();
        float center = mCenterX != null ? mCenterX : (xMin() + xMax()) / 2;
        return Math.max(xMin(), Math.min(xMax() - range, center - range / 2));
    }

    private float xMin() {
        float min = Float.MAX_VALUE;
        for (BarEntry e : entries()) {
            min = Math.min(min, e.getX());
        }
        return mXAxis.getAxisMinimum(min == Float.MAX_VALUE ? 0 : min);
    }

    private float xMax() {
        float max = -Float.MAX_VALUE;
        for (BarEntry e : entries()) {
            max = Math.max(max, e.getX());
        }
        return Math.max(mXAxis.getAxisMaximum(max == -Float.MAX_VALUE ? 1 : max), xMin() + 1);
    }

    /**
     * The y scale runs from zero to the tallest bar or 1, ignoring any minimum or maximum set on
     * the left axis, which the library honours.
     */
    private float yMax() {
        float max = 1;
        for (BarEntry e : entries()) {
            max = Math.max(max, e.getY());
        }
        return max;
    }

    private java.util.List<BarEntry> entries() {
        java.util.List<BarEntry> all = new java.util.ArrayList<>();
        if (mData != null) {
            for (BarDataSet set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    all.add(set.getEntryForIndex(i));
                }
            }
        }
        return all;
    }

    private float toPixelX(float x, float low, float range) {
        return LEFT + (x - low) / range * (getWidth() - LEFT - RIGHT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float bottom = getHeight() - BOTTOM;
        if (mData == null) {
            mPaint.setColor(Color.BLACK);
            canvas.drawText("No chart data available.", LEFT, getHeight() / 2f, mPaint);
            return;
        }
        // the range and the tallest bar are worked out once a drawing, not once a bar
        float low = lowestVisibleX();
        float range = getVisibleXRange();
        float high = low + range;
        float yMax = yMax();
        float barWidth = (getWidth() - LEFT - RIGHT) / range * 0.8f;
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (e.getX() < low || e.getX() > high) {
                    continue;
                }
                float px = toPixelX(e.getX(), low, range);
                float top = bottom - e.getY() / yMax * (bottom - TOP);
                mPaint.setColor(set.getColor());
                canvas.drawRect(px - barWidth / 2, top, px + barWidth / 2, bottom, mPaint);
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(Color.BLACK);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), px - barWidth / 2, top - 4, mPaint);
                }
            }
        }
        // Labels are spaced evenly across the visible x range, ignoring axis position and
        // granularity; description, legend and right axis are never drawn, unlike the library,
        // which draws them by default.
        mPaint.setColor(Color.DKGRAY);
        int count = Math.max(2, mXAxis.getLabelCount());
        for (int i = 0; i < count; i++) {
            float x = low + (high - low) * i / (count - 1);
            canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(x, mXAxis), toPixelX(x, low, range), getHeight() - 8, mPaint);
        }
        if (mAxisLeft.isEnabled()) {
            for (int i = 0; i <= 4; i++) {
                float y = yMax * i / 4;
                canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(y, mAxisLeft), 4,
                        bottom - y / yMax * (bottom - TOP), mPaint);
            }
        }
    }

    /**
     * A tap selects the bar under it, if any, and tells the listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every finger lift counts as a tap, even after a drag; there is no drag, pinch or
        // double-tap zoom as in the library, and the selected bar is not highlighted.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (mGestureListener != null) {
            mGestureListener.onChartSingleTapped(event);
        }
        if (mSelectionListener == null || mData == null) {
            return true;
        }
        float x = lowestVisibleX() + (event.getX() - LEFT) / (getWidth() - LEFT - RIGHT) * getVisibleXRange();
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            BarDataSet set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (Math.abs(e.getX() - x) <= 0.5f) {
                    mSelectionListener.onValueSelected(e, new Highlight(e.getX(), e.getY(), s));
                    return true;
                }
            }
        }
        mSelectionListener.onNothingSelected();
        return true;
    }
}
