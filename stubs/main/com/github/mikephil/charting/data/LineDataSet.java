/*
 * Stand-in for MPAndroidChart (not served here): the points of one line series.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {

    private final List<Entry> mValues;

    public LineDataSet(List<Entry> values, String label) {
        mValues = values;
    }

    public List<Entry> getValues() {
        return mValues;
    }
}
