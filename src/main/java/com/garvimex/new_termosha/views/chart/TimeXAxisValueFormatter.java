/*
 * Labels x-axis ticks with the value cast to int, which drops any fraction toward zero, so 12.9
 * shows as "12".
 */
package com.garvimex.new_termosha.views.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class TimeXAxisValueFormatter implements IAxisValueFormatter {

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    return String.valueOf((int) value);
  }
}
