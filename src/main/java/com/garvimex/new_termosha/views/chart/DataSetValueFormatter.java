/*
 * Labels each point with one decimal and °C in the default locale, so 21.46 becomes "21.5 °C".
 */
package com.garvimex.new_termosha.views.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class DataSetValueFormatter extends ValueFormatter {

  @Override
  public String getFormattedValue(float value) {
    return String.format("%.1f °C", value);
  }
}
