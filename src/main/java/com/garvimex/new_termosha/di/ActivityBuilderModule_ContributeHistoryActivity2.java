package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.views.HistoryActivity2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects one HistoryActivity2 and puts its factory into the
 * class-keyed map that AndroidInjection reads.
 */
@Module(
    subcomponents = ActivityBuilderModule_ContributeHistoryActivity2.HistoryActivity2Subcomponent.class
)
public abstract class ActivityBuilderModule_ContributeHistoryActivity2 {
  private ActivityBuilderModule_ContributeHistoryActivity2() {}

  /**
   * The key must be the exact runtime class; a subclass of HistoryActivity2 has no entry of its own.
   */
  @Binds
  @IntoMap
  @ClassKey(HistoryActivity2.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HistoryActivity2Subcomponent.Factory builder);

  @Subcomponent
  public interface HistoryActivity2Subcomponent extends AndroidInjector<HistoryActivity2> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HistoryActivity2> {}
  }
}
