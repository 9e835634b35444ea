/*
 * Stand-in for MPAndroidChart (not served here): a line series.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
