/*
 * Builds the app's object graph. A Builder takes the Application and builds the component, and
 * initialize then creates memoized providers for the database, game, Bluetooth managers and
 * view-model factory, plus one provider for each screen's subcomponent factory. inject(App) gives
 * the App a dispatching injector whose map sends each activity or fragment class to its
 * subcomponent factory. Each subcomponent then fills that screen's fields from the component's
 * providers. Providers wrapped in DoubleCheck give out one instance per component, so every screen
 * sees the same data source, game and managers, while user data sources are requested from
 * AppModule anew on each injection.
 */
package com.garvimex.new_termosha.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.garvimex.new_termosha.App;
import com.garvimex.new_termosha.bluetooth_new.BluetoothViewModel;
import com.garvimex.new_termosha.bluetooth_new.BluetoothViewModel_Factory;
import com.garvimex.new_termosha.bluetooth_new.ConnectionManager;
import com.garvimex.new_termosha.bluetooth_new.ScannerManager;
import com.garvimex.new_termosha.core.TermoshaGame;
import com.garvimex.new_termosha.db.DBOpenHelper;
import com.garvimex.new_termosha.db.DevicesDataSource;
import com.garvimex.new_termosha.views.HistoryActivity2;
import com.garvimex.new_termosha.views.HistoryActivity2_MembersInjector;
import com.garvimex.new_termosha.views.MainActivity;
import com.garvimex.new_termosha.views.MainActivity_MembersInjector;
import com.garvimex.new_termosha.views.about.AboutActivity;
import com.garvimex.new_termosha.views.history.HistoryActivity;
import com.garvimex.new_termosha.views.history.HistoryActivity_MembersInjector;
import com.garvimex.new_termosha.views.push.PushActivity;
import com.garvimex.new_termosha.views.push.PushActivity_MembersInjector;
import com.garvimex.new_termosha.views.stats.StatisticActivity;
import com.garvimex.new_termosha.views.stats.StatisticActivity_MembersInjector;
import com.garvimex.new_termosha.views.stats.StatisticFragment;
import com.garvimex.new_termosha.views.stats.StatisticFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept after construction because the screen injectors pass it to
   * AppModule_GetUserDataSourceFactory.getUserDataSource on every injection, with no cached
   * provider in between.
   */
  private final AppModule appModule;

  /**
   * Wrapped in DoubleCheck in initialize, so every MainActivity gets the same ViewModelFactory,
   * built over the single-entry view-model map.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Not wrapped in DoubleCheck here; it backs the BluetoothViewModel.class entry of the view-model
   * map.
   */
  private Provider<BluetoothViewModel> bluetoothViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * This and the next six providers each return a new factory object on every get(); the injector
   * map looks them up by screen class.
   */
  private Provider<ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeHistoryActivity.HistoryActivitySubcomponent.Factory>
      historyActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBuilderModule_ContributeStatisticFragment.StatisticFragmentSubcomponent.Factory>
      statisticFragmentSubcomponentFactoryProvider;

  private Provider<
          ActivityBuilderModule_ContributeStatisticActivity.StatisticActivitySubcomponent.Factory>
      statisticActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributePushActivity.PushActivitySubcomponent.Factory>
      pushActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeAboutActivity.AboutActivitySubcomponent.Factory>
      aboutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ContributeHistoryActivity2.HistoryActivity2Subcomponent.Factory>
      historyActivity2SubcomponentFactoryProvider;

  /**
   * Memoized per component; initialize sets it after getDbOpenHelperProvider, which it reads.
   */
  private Provider<DevicesDataSource> getDevicesDataSourceProvider;

  private Provider<DBOpenHelper> getDbOpenHelperProvider;

  private Provider<TermoshaGame> getTermoshaGameProvider;

  private Provider<ConnectionManager> getConnectionManagerProvider;

  /**
   * Memoized per component and built from the single ConnectionManager provider.
   */
  private Provider<ScannerManager> getScannerManagerProvider;

  /**
   * initialize runs inside the constructor, so every provider field is set before the component
   * can be handed out and injected.
   */
  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam, applicationParam);
  }

  /**
   * Callers must call application(...) before build(), or build() throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh map on each call, keyed by screen class. The raw Provider casts let each typed
   * subcomponent-factory provider sit under the wildcard value type. A class absent from this map
   * cannot be injected through the dispatching injector, so a new screen needs both a provider
   * field and an entry here.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The expected size of 7 matches the seven entries. ImmutableMap rejects a duplicate key when
    // build() is called.
    return ImmutableMap
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(HistoryActivity.class, (Provider) historyActivitySubcomponentFactoryProvider)
        .put(StatisticFragment.class, (Provider) statisticFragmentSubcomponentFactoryProvider)
        .put(StatisticActivity.class, (Provider) statisticActivitySubcomponentFactoryProvider)
        .put(PushActivity.class, (Provider) pushActivitySubcomponentFactoryProvider)
        .put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider)
        .put(HistoryActivity2.class, (Provider) historyActivity2SubcomponentFactoryProvider)
        .build();
  }

  /**
   * Creates a new DispatchingAndroidInjector on every call, so the App and each injected activity
   * or fragment each hold their own instance; lookups use only the class-keyed map, because the
   * string-keyed map passed here is empty.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Constructs a new BluetoothViewModel on every call without going through
   * bluetoothViewModelProvider or the view-model factory, yet hands it the component's single
   * ScannerManager.
   */
  private BluetoothViewModel getBluetoothViewModel() {
    return new BluetoothViewModel(getScannerManagerProvider.get());
  }

  /**
   * Order matters: a provider passed to another must already be assigned, since the field is read
   * at that moment. For example, getDevicesDataSourceProvider receives getDbOpenHelperProvider,
   * which would still be null if those two assignments were swapped.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // Each subcomponent factory is an inner class, so it reaches the component's providers through
    // DaggerAppComponent.this.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    this.historyActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_ContributeHistoryActivity.HistoryActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_ContributeHistoryActivity.HistoryActivitySubcomponent.Factory
              get() {
            return new HistoryActivitySubcomponentFactory();
          }
        };
    this.statisticFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_ContributeStatisticFragment.StatisticFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_ContributeStatisticFragment.StatisticFragmentSubcomponent.Factory
              get() {
            return new StatisticFragmentSubcomponentFactory();
          }
        };
    this.statisticActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_ContributeStatisticActivity.StatisticActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_ContributeStatisticActivity.StatisticActivitySubcomponent
                  .Factory
              get() {
            return new StatisticActivitySubcomponentFactory();
          }
        };
    this.pushActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_ContributePushActivity.PushActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_ContributePushActivity.PushActivitySubcomponent.Factory
              get() {
            return new PushActivitySubcomponentFactory();
          }
        };
    this.aboutActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_ContributeAboutActivity.AboutActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_ContributeAboutActivity.AboutActivitySubcomponent.Factory
              get() {
            return new AboutActivitySubcomponentFactory();
          }
        };
    this.historyActivity2SubcomponentFactoryProvider =
        new Provider<ActivityBuilderModule_ContributeHistoryActivity2.HistoryActivity2Subcomponent.Factory>() {
          @Override
          public ActivityBuilderModule_ContributeHistoryActivity2.HistoryActivity2Subcomponent.Factory
              get() {
            return new HistoryActivity2SubcomponentFactory();
          }
        };
    // DoubleCheck memoizes: the first get() creates the DBOpenHelper and later calls return that
    // same object.
    this.getDbOpenHelperProvider =
        DoubleCheck.provider((Provider) AppModule_GetDbOpenHelperFactory.create(appModuleParam));
    this.getDevicesDataSourceProvider =
        DoubleCheck.provider(
            (Provider)
                AppModule_GetDevicesDataSourceFactory.create(
                    appModuleParam, getDbOpenHelperProvider));
    this.getTermoshaGameProvider =
        DoubleCheck.provider((Provider) AppModule_GetTermoshaGameFactory.create(appModuleParam));
    // One ScannerManager per component. It is shared by the provider below and by
    // getBluetoothViewModel.
    // The one ConnectionManager, which the ScannerManager is handed.
    this.getConnectionManagerProvider =
        DoubleCheck.provider((Provider) AppModule_GetConnectionManagerFactory.create(appModuleParam));
    // Reads getConnectionManagerProvider, so it must stay after that assignment.
    this.getScannerManagerProvider =
        DoubleCheck.provider((Provider) AppModule_GetScannerManagerFactory.create(
            appModuleParam, getConnectionManagerProvider));
    // No DoubleCheck here, so this class adds no caching to it; it is built over the shared
    // ScannerManager provider assigned just above.
    this.bluetoothViewModelProvider =
            BluetoothViewModel_Factory.create(getScannerManagerProvider);
    Provider<BluetoothViewModel> viewModelProviderProvider = this.bluetoothViewModelProvider;
    // Single-entry map keyed by BluetoothViewModel.class; the size 1 passed to builder matches the
    // one put, and the raw cast fits the typed provider to the Provider<ViewModel> value type.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(BluetoothViewModel.class, (Provider) viewModelProviderProvider)
            .build();
    // Assigned last because it reads the finished map provider; DoubleCheck gives one
    // ViewModelFactory per component.
    this.viewModelFactoryProvider =
            DoubleCheck.provider(ViewModelFactory_Factory.create(this.mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Only App is injected directly; each screen is reached later through the dispatching injector
   * set here.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * A new AppModule is created on each build, so two built components share no module instance.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application applicationParam) {
      // Rejects null at once, so a null application fails here rather than later in build.
      this.application = Preconditions.checkNotNull(applicationParam);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws if application(...) was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(new AppModule(), application);
    }
  }

  /**
   * Rejects a null activity and then returns a new subcomponent for it; the same pattern holds for
   * the six factories below.
   */
  private final class MainActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent create(
        MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  private final class MainActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent {
    /**
     * The activity argument is not kept; all state lives in the outer component.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {}

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The AndroidInjector is set first, then the devices and users data sources, the shared game
     * and the shared factory. btViewModel receives a newly constructed BluetoothViewModel from
     * getBluetoothViewModel, separate from any the factory yields, though both rest on the one
     * ScannerManager.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      MainActivity_MembersInjector.injectMDeviceDataSource(
          instance, DaggerAppComponent.this.getDevicesDataSourceProvider.get());
      MainActivity_MembersInjector.injectMUsersDataSource(
          instance, AppModule_GetUserDataSourceFactory.getUserDataSource(appModule));
      MainActivity_MembersInjector.injectMGame(
          instance, DaggerAppComponent.this.getTermoshaGameProvider.get());
      MainActivity_MembersInjector.injectFactory(
              instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectBtViewModel(
              instance, DaggerAppComponent.this.getBluetoothViewModel());
      return instance;
    }
  }

  private final class HistoryActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeHistoryActivity.HistoryActivitySubcomponent
          .Factory {
    @Override
    public ActivityBuilderModule_ContributeHistoryActivity.HistoryActivitySubcomponent create(
        HistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HistoryActivitySubcomponentImpl(activity);
    }
  }

  private final class HistoryActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeHistoryActivity.HistoryActivitySubcomponent {
    private HistoryActivitySubcomponentImpl(HistoryActivity activity) {}

    @Override
    public void inject(HistoryActivity activity) {
      injectHistoryActivity(activity);
    }

    /**
     * Receives a new dispatching injector plus a user data source requested from AppModule on this
     * call.
     */
    private HistoryActivity injectHistoryActivity(HistoryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      HistoryActivity_MembersInjector.injectUserDB(
          instance, AppModule_GetUserDataSourceFactory.getUserDataSource(appModule));
      return instance;
    }
  }

  private final class StatisticFragmentSubcomponentFactory
      implements ActivityBuilderModule_ContributeStatisticFragment.StatisticFragmentSubcomponent
          .Factory {
    @Override
    public ActivityBuilderModule_ContributeStatisticFragment.StatisticFragmentSubcomponent create(
        StatisticFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StatisticFragmentSubcomponentImpl(fragment);
    }
  }

  private final class StatisticFragmentSubcomponentImpl
      implements ActivityBuilderModule_ContributeStatisticFragment.StatisticFragmentSubcomponent {
    private StatisticFragmentSubcomponentImpl(StatisticFragment fragment) {}

    @Override
    public void inject(StatisticFragment fragment) {
      injectStatisticFragment(fragment);
    }

    /**
     * Uses the DaggerFragment members injector rather than the AppCompatActivity one, since the
     * target is a fragment.
     */
    private StatisticFragment injectStatisticFragment(StatisticFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      StatisticFragment_MembersInjector.injectMUsersDataSource(
          instance, AppModule_GetUserDataSourceFactory.getUserDataSource(appModule));
      return instance;
    }
  }

  private final class StatisticActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeStatisticActivity.StatisticActivitySubcomponent
          .Factory {
    @Override
    public ActivityBuilderModule_ContributeStatisticActivity.StatisticActivitySubcomponent create(
        StatisticActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StatisticActivitySubcomponentImpl(activity);
    }
  }

  private final class StatisticActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeStatisticActivity.StatisticActivitySubcomponent {
    private StatisticActivitySubcomponentImpl(StatisticActivity activity) {}

    @Override
    public void inject(StatisticActivity activity) {
      injectStatisticActivity(activity);
    }

    /**
     * Same injection as HistoryActivity: the dispatching injector and a user data source requested
     * on this call.
     */
    private StatisticActivity injectStatisticActivity(StatisticActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      StatisticActivity_MembersInjector.injectUserDB(
          instance, AppModule_GetUserDataSourceFactory.getUserDataSource(appModule));
      return instance;
    }
  }

  private final class PushActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributePushActivity.PushActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributePushActivity.PushActivitySubcomponent create(
        PushActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PushActivitySubcomponentImpl(activity);
    }
  }

  private final class PushActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributePushActivity.PushActivitySubcomponent {
    private PushActivitySubcomponentImpl(PushActivity activity) {}

    @Override
    public void inject(PushActivity activity) {
      injectPushActivity(activity);
    }

    /**
     * Receives the dispatching injector and a user data source requested from AppModule on this
     * call.
     */
    private PushActivity injectPushActivity(PushActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      PushActivity_MembersInjector.injectUserDB(
          instance, AppModule_GetUserDataSourceFactory.getUserDataSource(appModule));
      return instance;
    }
  }

  private final class AboutActivitySubcomponentFactory
      implements ActivityBuilderModule_ContributeAboutActivity.AboutActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeAboutActivity.AboutActivitySubcomponent create(
        AboutActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AboutActivitySubcomponentImpl(activity);
    }
  }

  private final class AboutActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeAboutActivity.AboutActivitySubcomponent {
    private AboutActivitySubcomponentImpl(AboutActivity activity) {}

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    /**
     * Receives only the dispatching injector; no data sources are set.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Creates a HistoryActivity2 subcomponent. A null activity is rejected.
   */
  private final class HistoryActivity2SubcomponentFactory
      implements ActivityBuilderModule_ContributeHistoryActivity2.HistoryActivity2Subcomponent.Factory {
    @Override
    public ActivityBuilderModule_ContributeHistoryActivity2.HistoryActivity2Subcomponent create(
        HistoryActivity2 activity) {
      Preconditions.checkNotNull(activity);
      return new HistoryActivity2SubcomponentImpl(activity);
    }
  }

  private final class HistoryActivity2SubcomponentImpl
      implements ActivityBuilderModule_ContributeHistoryActivity2.HistoryActivity2Subcomponent {
    private HistoryActivity2SubcomponentImpl(HistoryActivity2 activity) {}

    @Override
    public void inject(HistoryActivity2 activity) {
      injectHistoryActivity2(activity);
    }

    /**
     * Receives the dispatching injector and a user data source requested from AppModule on this
     * call.
     */
    private HistoryActivity2 injectHistoryActivity2(HistoryActivity2 instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
      HistoryActivity2_MembersInjector.injectMUsersDataSource(
          instance, AppModule_GetUserDataSourceFactory.getUserDataSource(appModule));
      return instance;
    }
  }
}
