package com.garvimex.new_termosha;

import android.content.Context;

import com.garvimex.new_termosha.di.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import io.realm.Realm;

/**
 * The application: opens the Realm store and builds the Dagger component that injects every
 * screen. context is set before anything is injected, since AppModule and the data sources read
 * it.
 */
public class App extends DaggerApplication {

    public static Context context;
    public static boolean sIsDebug = BuildConfig.DEBUG;

    @Override
    public void onCreate() {
        context = this;
        Realm.init(this);
        super.onCreate();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }
}
