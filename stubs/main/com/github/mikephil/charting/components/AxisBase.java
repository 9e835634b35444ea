/*
 * Stand-in for MPAndroidChart (not served here): an axis: its range, label count, step and label formatter.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private ValueFormatter mValueFormatter = new ValueFormatter();
    private float mGranularity = 1f;
    private int mLabelCount = 6;
    private Float mMinimum, mMaximum;

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setAxisMinimum(float min) {
        mMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mMaximum = max;
    }

    /**
     * The set minimum, or the given one when none was set.
     */
    public float getAxisMinimum(float dataMinimum) {
        return mMinimum != null ? mMinimum : dataMinimum;
    }

    public float getAxisMaximum(float dataMaximum) {
        return mMaximum != null ? mMaximum : dataMaximum;
    }
}
