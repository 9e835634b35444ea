package com.garvimex.new_termosha.model;

import java.util.Calendar;
import java.util.Date;

public class Disease {

    public Date firstDayDate;
    public Date lastDayDate;

    /**
     * Counts days inclusively by day of year: days 10 to 12 give (12 + 1) - 10 = 3. Across a new
     * year the last day counts on from the days of the years before it.
     */
    public int getDuration() {
        Calendar firstDayCalendar = Calendar.getInstance();
        firstDayCalendar.setTime(firstDayDate);
        int firstDay = firstDayCalendar.get(Calendar.DAY_OF_YEAR);

        Calendar lastDayCalendar = Calendar.getInstance();
        lastDayCalendar.setTime(lastDayDate);
        int lastDay = lastDayCalendar.get(Calendar.DAY_OF_YEAR);
        for (; firstDayCalendar.get(Calendar.YEAR) < lastDayCalendar.get(Calendar.YEAR); firstDayCalendar.add(Calendar.YEAR, 1)) {
            lastDay += firstDayCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        }

        return (lastDay + 1) - firstDay;
    }
}
