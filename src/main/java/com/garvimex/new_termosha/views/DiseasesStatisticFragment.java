/*
 * Shows one year of a user's temperature readings as a bar chart, with one bar per reading at its
 * day of the year, and plots only readings from 37 to 41 degrees. onViewCreated calls init, which
 * sets up the toolbar through the host HistoryActivity2, then the year selector, the chart axes
 * and the listeners, and finally loads the selector's year. Later year choices come back through
 * onYearSelect. updateChartData rebuilds mEntries and mDataSet on every load, and the tap, scale
 * and search code read those fields, so they must be filled before any touch reaches the chart.
 * Tapping a bar while fully zoomed out finds the run of readings around it whose gaps are at most
 * two days, and zooms onto the middle of that run.
 */
package com.garvimex.new_termosha.views;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.model.TempRec;
import com.garvimex.new_termosha.views.chart.DataSetValueFormatter;
import com.garvimex.new_termosha.views.chart.DayAxisValueFormatterRus;
import com.garvimex.new_termosha.views.chart.ParcelableUser;
import com.garvimex.new_termosha.views.chart.TmpYAxisValueFormatter;
import com.garvimex.new_termosha.views.stats.YearSelector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DiseasesStatisticFragment extends Fragment implements YearSelector.YearSelectListener {


    public BarChart chart;
    public BarDataSet mDataSet;
    /**
     * Entries of the loaded year in the order the activity returned the records. searchDiseaseDay
     * reads this list with the indices it gets from mDataSet, so both must hold the same entries
     * in the same order.
     */
    private List<BarEntry> mEntries;
    private int mYear;
    private YearSelector mYearSelector;
    /**
     * LEFT and RIGHT tell searchDiseaseDay which way to walk from the tapped entry.
     */
    private final int LEFT = 1;
    /**
     * Inclusive upper bound on plotted temperatures; a reading of 41.0 is kept and 41.5 is
     * skipped.
     */
    private final float MAX_TEMP = 41;
    /**
     * Inclusive lower bound; a reading of 37.0 is plotted and 36.6 is not.
     */
    private final float MIN_TEMP = 37;
    private final int RIGHT = 2;

    private void detectCurrentYear() {
        // Get the Calendar object
        Calendar calendar = Calendar.getInstance();
        // Set the current date to the Calendar object
        calendar.setTime(new Date(System.currentTimeMillis()));

        // Year value
        mYear = calendar.get(Calendar.YEAR);
    }

    public static DiseasesStatisticFragment newInstance() {
        return new DiseasesStatisticFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        detectCurrentYear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init looks up views inside the inflated layout, so it can only run once onCreateView has
        // returned the view.
        init(view);
    }


    @Override
    public void onDetach() {
        super.onDetach();

    }

    private void init(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ((HistoryActivity2)getActivity()).initActionBar(toolbar, (ParcelableUser) getArguments().getParcelable("user"));

        mYearSelector = (YearSelector) getView().findViewById(R.id.yearSelector);
        mYearSelector.setYearSelectListener(this);

        chart = view.findViewById(R.id.chart);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only the fully zoomed-out chart reacts to a bar tap. Once zoomed onto a run,
                // further taps leave the view as it is.
                if (chart.isFullyZoomedOut()) {
                    switchToDiseaseInterval(e);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        YAxis axisLeft = chart.getAxisLeft();
        YAxis axisRight = chart.getAxisRight();
        TmpYAxisValueFormatter tmpYAxisValueFormatter = new TmpYAxisValueFormatter();

        // A granularity of 1 keeps the y labels on whole degrees.
        axisRight.setGranularity(1f);
        axisLeft.setGranularity(1f);

        axisLeft.setValueFormatter(tmpYAxisValueFormatter);
        axisRight.setValueFormatter(tmpYAxisValueFormatter);

        // describe the x-axis
        XAxis xl = chart.getXAxis();
        xl.setGranularity(1f);
        // Asks for 12 labels along the x axis. DayAxisValueFormatterRus turns the day numbers into
        // text.
        xl.setLabelCount(12);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setValueFormatter(new DayAxisValueFormatterRus(chart));

        // The first load uses the selector's year; the year stored by detectCurrentYear is not
        // read here.
        updateChartData(mYearSelector.getYear());

        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
                // The x values are days of the year, so this is the number of days currently on
                // screen.
                float visibleXRange = chart.getVisibleXRange();

                // Show bar values only when zoomed in far enough
                if (visibleXRange > 10) {
                    mDataSet.setDrawValues(false);
                } else {
                    mDataSet.setDrawValues(true);
                }
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        // The right axis gets a formatter and granularity but stays hidden, so only the left axis
        // draws labels.
        axisRight.setEnabled(false);
    }

    @Override
    public void onYearSelect(int year) {
        updateChartData(year);
    }

    private void updateChartData(int year) {
        // The same list object is cleared and refilled on each year change instead of being
        // replaced.
        if (mEntries != null) {
            mEntries.clear();
        } else {
            mEntries = new ArrayList<>();
        }

        // Each record is placed at its day of the year; for example, the 3rd of February becomes x
        // = 34.
        for (TempRec rec : ((HistoryActivity2)getActivity()).getTemperatureRecords(String.valueOf(year))) {
            // Get the calendar
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(rec.getDate());

            int value = calendar.get(Calendar.DAY_OF_YEAR);

            if (rec.getTemp() >= MIN_TEMP && rec.getTemp() <= MAX_TEMP) {
                BarEntry barEntry = new BarEntry(value, rec.getTemp());
                mEntries.add(barEntry);
            }
        }

        // Only the year is changed on a calendar set to now. getActualMaximum then gives the
        // length of that year, 366 for a leap year and 365 otherwise.
        Calendar mycal = Calendar.getInstance();

        // Set the year
        mycal.set(Calendar.YEAR, year);

        // Get the number of days in that year
        int daysInYear = mycal.getActualMaximum(Calendar.DAY_OF_YEAR);

        XAxis xAxis = chart.getXAxis();
        xAxis.setAxisMinimum(1);
        // The maximum is one day past the last day, so a bar centred on the final day still fits
        // inside the axis.
        xAxis.setAxisMaximum(daysInYear + 1);

        // Builds a new data set on every load, with values hidden to match the zoomed-out view
        // that resetZoom restores below.
        mDataSet = new BarDataSet(mEntries, "Label");
        mDataSet.setValueFormatter(new DataSetValueFormatter());
        mDataSet.setDrawValues(false);
        mDataSet.setColor(Color.RED);

        BarData data = new BarData(mDataSet);

        chart.setData(data);
        chart.invalidate();
        // A newly loaded year always starts fully zoomed out, so bar taps work again.
        chart.resetZoom();
    }

    public void switchToDiseaseInterval(Entry e) {
        int rightDay = searchDiseaseDay(e, RIGHT);
        int leftDay = searchDiseaseDay(e, LEFT);
        float currentDay = e.getX();
        float currentTemp = e.getY();

        // An x zoom of 365/7 (about 52.1) leaves roughly a week on screen, and the y scale is left
        // at 1. The centre is the middle of the run, found by integer division: a run from day 40
        // to day 46 gives 40 + 6/2 = 43.
        chart.zoom(365f/7f, 1, leftDay + (rightDay - leftDay)/2, currentTemp, YAxis.AxisDependency.LEFT);
    }

    /**
     * Walks from e's index in direction S. It accepts each next entry that lies within 2 days of
     * the last accepted one, stops at the first larger gap or at the end of the list, and returns
     * the day of the last accepted entry. For days 10, 11, 13, 17 with 11 tapped, RIGHT accepts 13
     * and stops at 17 (gap 4), returning 13. LEFT accepts 10 and then reaches index 0, returning
     * 10. The walk follows list order, so it finds neighbouring days only when the records arrive
     * sorted by date.
     */
    private int searchDiseaseDay(Entry e, int S) {
        int index;
        int startIndex = mDataSet.getEntryIndex(e);
        boolean conttn = true;
        Entry entry = e;

        index = startIndex;

        while (conttn) {
            if (S == RIGHT) {
                if (index + 1 < mDataSet.getEntryCount()) {
                    index++;

                    // The cast to int truncates the gap in days; for whole-day x values it is
                    // exact.
                    int dist = (int) Math.abs(mEntries.get(index).getX() - entry.getX());
                    if (dist > 2) {
                        conttn = false;
                    } else {
                        entry = mEntries.get(index);
                    }
                } else {
                    conttn = false;
                }
            } else if (S == LEFT) {
                // Stops the left walk at the first entry of the list.
                if (mDataSet.getEntryCount() - 1 > 0 && index - 1 >= 0) {
                    index--;
                    int dist = (int) Math.abs(mEntries.get(index).getX() - entry.getX());
                    if (dist > 2) {
                        conttn = false;

                    } else {
                        entry = mEntries.get(index);

                    }
                } else {
                    conttn = false;
                }
            }
        }

        return (int) entry.getX();
    }

    /**
     * Implemented by the host activity to receive interactions from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
