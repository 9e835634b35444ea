/*
 * Gives PushActivity its own injector subcomponent. The subcomponent's factory is entered in the
 * class-keyed map of injector factories, and a PushActivity asking for injection gets the factory
 * found under PushActivity.class, which builds the subcomponent and injects it.
 */
package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.views.push.PushActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBuilderModule_ContributePushActivity.PushActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributePushActivity {
  private ActivityBuilderModule_ContributePushActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PushActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PushActivitySubcomponent.Factory builder);

  /**
   * The subcomponent adds no modules of its own, so it only sees bindings that come from the
   * parent component.
   */
  @Subcomponent
  public interface PushActivitySubcomponent extends AndroidInjector<PushActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PushActivity> {}
  }
}
