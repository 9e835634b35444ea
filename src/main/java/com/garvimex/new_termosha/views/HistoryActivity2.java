/*
 * Shows one user's history. onCreate rebuilds a User from the ParcelableUser in the launching
 * intent and puts DiseasesStatisticFragment in the container; menu items swap the container
 * between that chart and AllMeasurementsFragment. The fragments call back into this activity to
 * set up the toolbar, to fetch a year's temperature records, and to read, save and remove notes.
 * All of these go through the injected UsersDataSource for mUser. The note methods open the data
 * source before each single call and close it after.
 */
package com.garvimex.new_termosha.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.db.UsersDataSource;
import com.garvimex.new_termosha.items.NoteItem;
import com.garvimex.new_termosha.model.TempRec;
import com.garvimex.new_termosha.model.User;
import com.garvimex.new_termosha.views.chart.ParcelableUser;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.droidparts.Injector;

public class HistoryActivity2 extends DaggerAppCompatActivity
        implements DiseasesStatisticFragment.OnFragmentInteractionListener,
        AllMeasurementsFragment.OnFragmentInteractionListener {

    /**
     * The same key names the intent extra and the chart fragment's argument. The chart fragment
     * reads the literal "user", so the two must stay equal.
     */
    public static final String USER_KEY = "user";

    @Inject
    UsersDataSource mUsersDataSource;

    private FragmentManager mFragmentManager;

    private FrameLayout mContainer;
    private Toolbar mToolbar;

    private List<TempRec> mTemperatureRecords;

    /**
     * Stays null when the intent has no user extra; the record and note queries then receive a
     * null user.
     */
    private User mUser;


    /**
     * The navigation menu switches between the chart and all measurements with notes.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation, menu);
        return true;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);

        setContentView(R.layout.activity_history);

        if (getIntent() != null) {

            Intent serviceIntent = getIntent();

            // Copies the four fields one by one into a new User.
            if (serviceIntent.hasExtra(USER_KEY)) {
                ParcelableUser parcelableUser = serviceIntent.getParcelableExtra(USER_KEY);
                mUser = new User();

                mUser.setName(parcelableUser.name);
                mUser.setAge(parcelableUser.age);
                mUser.setId(parcelableUser.id);
                mUser.setPhoto(parcelableUser.photo);
            }
        }

        mContainer = findViewById(R.id.container);

        mFragmentManager = getSupportFragmentManager();

        // Each onCreate, including a recreation, puts a new chart fragment in place of whatever
        // the container held.
        replaceDiseasesStatistic();
    }

    private void replaceDiseasesStatistic() {
        Fragment fragment = DiseasesStatisticFragment.newInstance();

        Bundle bundle = new Bundle();
        // Passes the intent's parcelable on unchanged. The chart fragment hands it to
        // initActionBar, which reads its name, so the extra must be present.
        bundle.putParcelable(USER_KEY, (ParcelableUser) getIntent().getParcelableExtra(USER_KEY));
        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Unlike the chart, this fragment gets no arguments.
     */
    private void replaceAllMeasuresFragment() {
        Fragment fragment = AllMeasurementsFragment.newInstance();

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    // Close the screen on the toolbar home button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            finish();
        } else if (id == R.id.navigation_all_measures) {
            replaceAllMeasuresFragment();
        } else if (id == R.id.navigation_diseases_statistic) {
            replaceDiseasesStatistic();
        }
        // Every item, handled or not, is also passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by the chart fragment each time it builds its view, so the fragment's own toolbar
     * becomes the action bar, with an up button and the user's name as the title.
     */
    public void initActionBar(Toolbar toolbar, ParcelableUser user) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(user.name);
    }

    /**
     * For year "2023" the query runs from "01.01.2023" to "01.01.2024". A year that is not a
     * number makes parseInt throw NumberFormatException.
     */
    private List<TempRec> getTemperatureRecords(User user, String year) {
        List<TempRec> records = new ArrayList<>();

        // The year runs from 01.01 of it to 01.01 of the next, so readings of 31 December count.
        records.addAll(mUsersDataSource.getTemperatureRecordsByUser(user, "01.01." + year,
                "01.01." + (Integer.parseInt(year) + 1)));

        return records;
    }

    public List<TempRec> getTemperatureRecords(String year) {
        return getTemperatureRecords(mUser, year);
    }

    public List<NoteItem> getNotes() {
        // The source is opened only for the length of this query and closed again before
        // returning.
        mUsersDataSource.open();

        List<NoteItem> notes = mUsersDataSource.getNotes(mUser);

        mUsersDataSource.close();

        return notes;
    }

    public void saveNoteItem(NoteItem item) {
        mUsersDataSource.open();

        mUsersDataSource.saveNote(mUser, item);

        mUsersDataSource.close();
    }

    public void removeNote(int id) {
        mUsersDataSource.open();

        mUsersDataSource.removeNote(id);

        mUsersDataSource.close();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }


}
