/*
 * Supplies the injector for HistoryActivity through a subcomponent. Its factory is bound into the
 * class-keyed injector map under HistoryActivity.class. Injection looks up the activity's class,
 * creates the subcomponent and injects the activity's @Inject fields and methods.
 */
package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.views.history.HistoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBuilderModule_ContributeHistoryActivity.HistoryActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeHistoryActivity {
  private ActivityBuilderModule_ContributeHistoryActivity() {}

  /**
   * Binding the factory interface here lets the map hold it as an AndroidInjector.Factory<?>. This
   * is needed because values of every key share one wildcard type.
   */
  @Binds
  @IntoMap
  @ClassKey(HistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HistoryActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface HistoryActivitySubcomponent extends AndroidInjector<HistoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HistoryActivity> {}
  }
}
