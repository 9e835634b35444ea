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
        int lastDay = dayOfYearFrom(firstDayCalendar, lastDayCalendar);

        return (lastDay + 1) - firstDay;
    }

    /**
     * The day of year of last, counted on by the days of each year from first's year up to its
     * own, so that it compares with first's day of year: December 31 and the next January 1 give
     * 365 and 366 in a common year.
     */
    public static int dayOfYearFrom(Calendar first, Calendar last) {
        Calendar year = (Calendar) first.clone();
        int day = last.get(Calendar.DAY_OF_YEAR);
        for (; year.get(Calendar.YEAR) < last.get(Calendar.YEAR); year.add(Calendar.YEAR, 1)) {
            day += year.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        return day;
    }
}
