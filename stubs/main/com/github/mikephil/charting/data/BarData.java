/*
 * Stand-in for MPAndroidChart (not served here): the series a bar chart shows.
 */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {

    private final List<BarDataSet> mDataSets;

    public BarData(BarDataSet... dataSets) {
        mDataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() {
        return mDataSets;
    }
}
