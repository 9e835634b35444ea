/*
 * Screen that lists disease statistics for every user in a chosen year. On creation it binds its
 * views, registers itself with the YearSelector and builds statList. For each user it queries
 * UsersDataSource for readings of the selected year and the year before, and DiseaseAnalizator
 * turns each pair into a StatModel. Each year change repeats the queries and installs a new
 * RecyclerView adapter over statList. The back button finishes the activity; create and delete
 * only show a short toast.
 */
package com.garvimex.new_termosha.views.stats;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.base.RecyclerItemAdapter;
import com.garvimex.new_termosha.db.UsersDataSource;
import com.garvimex.new_termosha.model.TempRec;
import com.garvimex.new_termosha.model.User;

import dagger.android.support.DaggerAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StatisticActivity extends DaggerAppCompatActivity implements YearSelector.YearSelectListener {
    @Inject
    UsersDataSource userDB;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.year_selector)
    YearSelector yearSLCT;

    private List<StatModel> statList = new ArrayList<>();
    private List<User> userList = new ArrayList<>();
    private List<TempRec> lastYearList = new ArrayList<>();
    private List<TempRec> thisYearList = new ArrayList<>();
    private SimpleDateFormat form = new SimpleDateFormat("dd.MM.yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // DaggerAppCompatActivity performs injection inside super.onCreate, so userDB can only be
        // used after this call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic);
        // recycler and yearSLCT stay null until binding, so this must come before the selector and
        // list are touched.
        ButterKnife.bind(this);
        yearSLCT.setYearSelectListener(this);
        // The selector starts at the current calendar year, so the first list shows that year.
        getStat(yearSLCT.getYear());
        refreshRecycler();
    }

    /**
     * Clears statList and refills it with one StatModel per user, in the order the data source
     * returns users.
     */
    private void getStat(int year) {
        statList.clear();
        userList = userDB.getListAllUsersHistory();

        for (User u : userList) {
            // Bounds are dd.MM.yyyy strings spanning a whole year, up to the first midnight of the
            // next one. For year Y this asks for 01.01.(Y-1) to 01.01.Y.
            lastYearList = userDB.getTemperatureRecordsByUser(u, "01.01."+(year-1), "01.01." + year);
            // For year Y the current-year window is 01.01.Y up to 01.01.(Y+1).
            thisYearList = userDB.getTemperatureRecordsByUser(u, "01.01."+year, "01.01." + (year+1));
            // The current year goes first and the previous year second, matching the parameter
            // order of analyze.
            StatModel statModel =  DiseaseAnalizator.analyze(thisYearList, lastYearList, u);
            statList.add(statModel);
        }

    }

    /**
     * Each call builds a new layout manager and adapter; every row comes from item_statistic and
     * is filled in by StatisticHolder.
     */
    private void refreshRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new RecyclerItemAdapter<StatModel>(R.layout.item_statistic, statList, StatisticHolder::new));
        recycler.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onYearSelect(int year) {
        // Recompute for the new year first, then rebuild the list so it shows the fresh figures.
        getStat(year);
        refreshRecycler();
    }

    @OnClick({R.id.back, R.id.create, R.id.delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.create:
                Toast.makeText(getApplicationContext(), "CREATE", Toast.LENGTH_SHORT).show();
                break;
            case R.id.delete:
                Toast.makeText(getApplicationContext(), "DELETE", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
