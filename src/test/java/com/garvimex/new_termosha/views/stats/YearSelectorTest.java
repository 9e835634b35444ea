/*
 * Checks that YearSelector starts on the current year and that each minus or plus click moves it
 * by one, updates the shown text and getYear(), and reports the new year to the listener.
 */
package com.garvimex.new_termosha.views.stats;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.garvimex.new_termosha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YearSelectorTest {

    @Test
    public void minusAndPlusChangeTheShownYearAndReportIt() {
        YearSelector selector = new YearSelector(RuntimeEnvironment.getApplication(), null);
        List<Integer> reported = new ArrayList<>();
        // The listener records every reported year, so the last entry is the most recent report.
        selector.setYearSelectListener(reported::add);
        TextView value = selector.findViewById(R.id.value);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(String.valueOf(year), value.getText().toString());

        selector.findViewById(R.id.decrease).performClick();
        assertEquals(String.valueOf(year - 1), value.getText().toString());
        assertEquals(year - 1, selector.getYear());
        assertEquals(Integer.valueOf(year - 1), reported.get(reported.size() - 1));

        // Two plus clicks from year - 1 should land on year + 1.
        selector.findViewById(R.id.increase).performClick();
        selector.findViewById(R.id.increase).performClick();
        assertEquals(String.valueOf(year + 1), value.getText().toString());
        assertEquals(Integer.valueOf(year + 1), reported.get(reported.size() - 1));
    }
}
