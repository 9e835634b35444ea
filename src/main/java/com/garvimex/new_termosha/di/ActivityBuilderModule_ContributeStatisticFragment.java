/*
 * Registers StatisticFragment for injection. It is handled like the activities: a subcomponent
 * factory is stored in the class-keyed injector map under StatisticFragment.class, and each
 * injection builds a new subcomponent that fills the fragment's @Inject members.
 */
package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.views.stats.StatisticFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBuilderModule_ContributeStatisticFragment.StatisticFragmentSubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeStatisticFragment {
  private ActivityBuilderModule_ContributeStatisticFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StatisticFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatisticFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent declares no modules, so every dependency the fragment injects has to be
   * bound in the parent graph.
   */
  @Subcomponent
  public interface StatisticFragmentSubcomponent extends AndroidInjector<StatisticFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StatisticFragment> {}
  }
}
