/*
 * Labels y-axis ticks as whole degrees; the int cast truncates, so 36.8 shows as "36 °C".
 */
package com.garvimex.new_termosha.views.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class TmpYAxisValueFormatter extends ValueFormatter {
  @Override
  public String getFormattedValue(float value) {
    return String.valueOf((int)value) + " °C";
  }
}
