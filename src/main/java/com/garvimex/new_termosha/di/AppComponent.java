/*
 * Root singleton graph of the app. It combines the Android injection, app, screen and view-model
 * modules. The builder takes the Application instance, and the built component then injects the
 * App object.
 */
package com.garvimex.new_termosha.di;

import android.app.Application;

import com.garvimex.new_termosha.App;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidInjectionModule.class, AppModule.class, ActivityBuilderModule.class,
    ViewModelModule.class})
public interface AppComponent extends AndroidInjector<App> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    // Call this on the App instance after build(). Until then, the App's @Inject members are
    // unset.
    @Override
    void inject(App app);
}
