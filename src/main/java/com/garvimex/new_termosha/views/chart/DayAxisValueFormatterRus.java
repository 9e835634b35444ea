/*
 * Turns a chart x value, taken as a day of the year, into a label; the months array is indexed by
 * Calendar.MONTH, so it needs twelve entries starting with January.
 */
package com.garvimex.new_termosha.views.chart;

import com.garvimex.new_termosha.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Calendar;

/**
 * Labels a day of the year as its day and Russian month, e.g. 45 gives "14 февраля".
 */
public class DayAxisValueFormatterRus extends ValueFormatter {

    private final String[] mMonths;

    public DayAxisValueFormatterRus(BarChart chart) {
        mMonths = chart.getContext().getResources().getStringArray(R.array.months);
    }

    @Override
    public String getFormattedValue(float value) {
        Calendar calendar = Calendar.getInstance();
        // The value is truncated and applied to the current year: 45.7 becomes day 45, which is 14
        // February in any year, but day 60 is 1 March or 29 February depending on leap years.
        calendar.set(Calendar.DAY_OF_YEAR, (int) value);
        return calendar.get(Calendar.DAY_OF_MONTH) + " " + mMonths[calendar.get(Calendar.MONTH)];
    }
}
