/*
 * Makes StatisticActivity injectable by entering its subcomponent factory into the class-keyed
 * injector map. At injection time the activity's class selects this factory. A fresh subcomponent
 * is then created and fills the activity's members from the parent graph.
 */
package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.views.stats.StatisticActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBuilderModule_ContributeStatisticActivity.StatisticActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeStatisticActivity {
  private ActivityBuilderModule_ContributeStatisticActivity() {}

  @Binds
  @IntoMap
  @ClassKey(StatisticActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatisticActivitySubcomponent.Factory builder);

  /**
   * Because it extends AndroidInjector<StatisticActivity>, this subcomponent has an
   * inject(StatisticActivity) method that the lookup by class ends up calling.
   */
  @Subcomponent
  public interface StatisticActivitySubcomponent extends AndroidInjector<StatisticActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StatisticActivity> {}
  }
}
