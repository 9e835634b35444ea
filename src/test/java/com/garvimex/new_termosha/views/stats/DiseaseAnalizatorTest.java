/*
 * Pins DiseaseAnalizator.analyze through hand-built readings for two years. By these cases, a
 * reading of 37.0 or more counts as fever. An illness ends on a normal reading or a missing day,
 * and an illness still open at the end still counts. allDisDays sums the fever days and
 * averDisDays divides them by disNum, giving 0 when there are none. dynamics is 2 when the first
 * year has more fever days than the second, and 1 otherwise.
 */
package com.garvimex.new_termosha.views.stats;

import static org.junit.Assert.assertEquals;

import com.garvimex.new_termosha.model.TempRec;
import com.garvimex.new_termosha.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiseaseAnalizatorTest {

    /** Readings as pairs of day of 2025 and temperature, in date order. */
    private static List<TempRec> readings(float... dayAndTemp) {
        // Each pair becomes a reading at 9:00 on that day of 2025; clear() zeroes the other
        // fields, and an odd count of numbers throws on the missing temperature.
        List<TempRec> list = new ArrayList<>();
        for (int i = 0; i < dayAndTemp.length; i += 2) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(Calendar.YEAR, 2025);
            c.set(Calendar.DAY_OF_YEAR, (int) dayAndTemp[i]);
            c.set(Calendar.HOUR_OF_DAY, 9);
            TempRec rec = new TempRec();
            rec.setDate(c.getTime());
            rec.setTemp(dayAndTemp[i + 1]);
            list.add(rec);
        }
        return list;
    }

    private static User user() {
        User user = new User();
        user.setName("Аня");
        return user;
    }

    @Test
    public void illnessesEndOnANormalReadingOrAGapOfTwoDays() {
        // This gives 3 illnesses of 2 days each, so 6 days and an average of 2; last year has one
        // illness of 3 days, and 6 > 3 gives dynamics 2.
        List<TempRec> thisYear = readings(
                10, 37.5f, 11, 38.0f, 12, 36.6f,   // ends on a normal reading: 2 days
                20, 37.0f, 21, 37.2f,              // 37.0 is a fever: 2 days
                23, 37.4f, 24, 37.9f,              // a gap of two days starts another: 2 days
                30, 36.9f);                        // 36.9 is not
        List<TempRec> lastYear = readings(5, 38f, 6, 38f, 7, 38f, 8, 36f);

        StatModel stat = DiseaseAnalizator.analyze(thisYear, lastYear, user());

        assertEquals("Аня", stat.name);
        assertEquals(3, stat.disNum);
        assertEquals(6, stat.allDisDays);
        assertEquals(2, stat.averDisDays);
        assertEquals(2, stat.dynamics);
    }

    @Test
    public void fewerIllDaysThanTheYearBeforeAndAnIllnessOpenAtTheEnd() {
        // This year's only illness, days 41 and 42, is still open at the end and counts as 2 days;
        // last year has 3 + 1 = 4 days, so dynamics is 1, and swapping the years gives 2.
        List<TempRec> thisYear = readings(40, 36.6f, 41, 37.3f, 42, 37.8f);
        List<TempRec> lastYear = readings(5, 38f, 6, 38f, 7, 38f, 8, 36f, 50, 37.5f);

        StatModel stat = DiseaseAnalizator.analyze(thisYear, lastYear, user());
        assertEquals(1, stat.disNum);
        assertEquals(2, stat.allDisDays);
        assertEquals(1, stat.dynamics);

        StatModel before = DiseaseAnalizator.analyze(lastYear, thisYear, user());
        assertEquals(2, before.disNum);
        assertEquals(4, before.allDisDays);
        assertEquals(2, before.averDisDays);
        assertEquals(2, before.dynamics);
    }

    @Test
    public void noReadingsGiveNoIllness() {
        StatModel stat = DiseaseAnalizator.analyze(new ArrayList<>(), new ArrayList<>(), user());
        assertEquals(0, stat.disNum);
        assertEquals(0, stat.allDisDays);
        assertEquals(0, stat.averDisDays);
        assertEquals(1, stat.dynamics);
    }
}
