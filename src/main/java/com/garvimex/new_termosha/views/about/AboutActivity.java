package com.garvimex.new_termosha.views.about;

import android.os.Bundle;

import com.garvimex.new_termosha.R;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * About the app: what it does, first settings, measuring, data, push messages and language. The
 * action bar's up button leads back.
 */
public class AboutActivity extends DaggerAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
