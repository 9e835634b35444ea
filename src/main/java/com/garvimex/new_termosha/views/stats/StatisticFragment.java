/*
 * Fragment that shows a disease statistics table with one StatisticRow per StatisticsModel. Once
 * the view exists, init finds the table and year selector, registers the fragment as the
 * selector's listener, installs the toolbar on the hosting StatisticActivity and loads the current
 * calendar year. Each refresh opens the data source and asks the DiseaseAnalizator in the utils
 * package for one model per user. It then closes the source, replaces the contents of mDataset and
 * rebuilds the table rows. A year change from the selector triggers the same refresh.
 */
package com.garvimex.new_termosha.views.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.db.UsersDataSource;
import com.garvimex.new_termosha.model.TempRec;
import com.garvimex.new_termosha.model.User;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.droidparts.Injector;
import org.droidparts.util.L;

public class StatisticFragment extends DaggerFragment implements YearSelector.YearSelectListener {

    private Toolbar mToolbar;
    private YearSelector mYearSelector;
    private TableLayout mTableStatistic;

    private List<StatisticsModel> mDataset;
    @Inject
    UsersDataSource mUsersDataSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the droidparts Injector on this fragment with its context, in addition to the
        // Dagger injection done by DaggerFragment.
        Injector.inject(getContext(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, any layout parameters on the root of R.layout.statistic are not
        // applied.
        return inflater.inflate(R.layout.statistic, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init relies on getView(), which returns the inflated view only from this callback
        // onward.
        init();
    }

    private void init() {
        mTableStatistic = (TableLayout) getView().findViewById(R.id.table_statistic);
        mYearSelector = (YearSelector) getView().findViewById(R.id.yearSelector);
        mYearSelector.setYearSelectListener(this);
        initToolbar();

        Calendar c = Calendar.getInstance();
        // The starting year comes from the current time in the default time zone.
        c.setTime(new Date(System.currentTimeMillis()));
        refresh(c.get(Calendar.YEAR));
    }

    private void refresh(int currentYear) {
        List<StatisticsModel> newDataSource = getStatisticsFromDB(currentYear);

        // mDataset is created on the first refresh; later refreshes clear and refill the same
        // list.
        if (mDataset == null) {
            mDataset = new ArrayList<>();
        } else {
            mDataset.clear();
        }

        mDataset.addAll(newDataSource);
        fillTable();
    }

    private void generateMockData() {
        StatisticsModel model1 = new StatisticsModel();
        model1.name = "test";
        model1.frequency = 3;
        model1.avgDuration = 10;
        model1.absNumber = 30;
        model1.dynamics = StatisticsModel.POSITIVE_DYNAMIC;

        StatisticsModel model2 = new StatisticsModel();
        model2.name = "test2";
        model2.frequency = 9;
        model2.avgDuration = 2;
        model2.absNumber = 18;
        model2.dynamics = StatisticsModel.POSITIVE_DYNAMIC;

        mDataset = new ArrayList<>();
        mDataset.add(model1);
        mDataset.add(model2);
    }

    private List<StatisticsModel> getStatisticsFromDB(int currentYear) {
        List<StatisticsModel> result = new ArrayList<>();

        // The data source stays open for the loop over users; each user's current-year and
        // previous-year records are passed to analyze in that order.
        mUsersDataSource.open();
        for (User user : mUsersDataSource.getListAllUsers()) {
            result.add(com.garvimex.new_termosha.utils.DiseaseAnalizator.analyze(getTemperatureRecordByUser(user, currentYear), getTemperatureRecordByUser(user, currentYear-1), user));
        }
        L.d("user data opened");
        mUsersDataSource.close();
        return result;
    }

    private List<TempRec> getTemperatureRecordByUser(User user, int i) {
        return null;
    }

    private void analyzeTemperatureRecords(List<TempRec> temperatureRecordByUser) {
    }

    private void fillTable() {

        // Removes children from the last index down to 1, so child 0 survives every rebuild; with
        // 4 children it removes indexes 3, 2 and 1.
        for (int i = mTableStatistic.getChildCount()-1; i > 0; i --) {
            mTableStatistic.removeViewAt(i);
        }

        for(StatisticsModel model : mDataset) {
            StatisticRow row = new StatisticRow(getContext());
            row.setData(model);
            mTableStatistic.addView(row);
        }

    }

    /**
     * Casts the host to StatisticActivity, so a ClassCastException follows if the fragment is
     * placed in any other activity.
     */
    private void initToolbar() {
        mToolbar = getView().findViewById(R.id.st_toolbar);
        ((StatisticActivity)getActivity()).setSupportActionBar(mToolbar);
        ActionBar supportActionBar = ((StatisticActivity) getActivity()).getSupportActionBar();
        supportActionBar.setTitle(R.string.disease_statistic);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onYearSelect(int year) {
        refresh(year);
    }
}
