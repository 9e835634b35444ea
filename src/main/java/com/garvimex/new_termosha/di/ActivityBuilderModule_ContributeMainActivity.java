/*
 * Connects MainActivity to the injection graph. The MainActivitySubcomponent factory is stored in
 * the class-keyed injector map, and requesting injection for a MainActivity instance resolves that
 * factory by class and runs a new subcomponent on the activity.
 */
package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.views.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeMainActivity {
  /**
   * The private constructor keeps this holder of abstract bindings from being created.
   */
  private ActivityBuilderModule_ContributeMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
