/*
 * Stand-in for MPAndroidChart (not served here): the bars of one series, their colour, and whether and how their values are written.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class BarDataSet {

    private final List<BarEntry> mEntries;
    private ValueFormatter mValueFormatter = new ValueFormatter();
    private boolean mDrawValues = true;
    private int mColor = 0xFF8CEAFF;

    /**
     * The label is dropped here, while the library keeps it for the legend.
     */
    public BarDataSet(List<BarEntry> entries, String label) {
        mEntries = entries;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public int getEntryIndex(Entry e) {
        return mEntries.indexOf(e);
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return mEntries.get(index);
    }
}
