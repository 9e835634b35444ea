/*
 * Puts a factory for the AboutActivity subcomponent into Dagger's class-keyed map of injector
 * factories. When AboutActivity is injected, a lookup by its class finds this factory, which
 * builds a subcomponent that fills the activity's @Inject members.
 */
package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.views.about.AboutActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBuilderModule_ContributeAboutActivity.AboutActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeAboutActivity {
  private ActivityBuilderModule_ContributeAboutActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AboutActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutActivity> {}
  }
}
