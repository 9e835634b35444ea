package com.garvimex.new_termosha.views.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class ChartFillFormatter implements IFillFormatter {

  private ILineDataSet boundaryDataSet = null;

  /**
   * Creates a formatter without a custom boundary dataset.
   */
  public ChartFillFormatter() {
    this(null);
  }

  /**
   * Sets a custom ILineDataSet that represents the boundary of the chart-fill (if a custom
   * one is specified).
   */
  public ChartFillFormatter(ILineDataSet customBoundaryDataSet) {
    boundaryDataSet = customBoundaryDataSet;
  }

  /**
   * Returns the custom set boundary dataset, if none has been set, it returns null.
   */
  public List<Entry> getFillLineBoundary() {
    // The cast requires the boundary to be a LineDataSet; any other ILineDataSet throws
    // ClassCastException here.
    return boundaryDataSet != null ? ((LineDataSet) boundaryDataSet).getValues() : null;
  }

  @Override
  public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
    // Returns 0 for every dataset and provider.
    return 0;
  }
}
