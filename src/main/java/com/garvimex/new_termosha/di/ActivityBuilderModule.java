/*
 * Registers each screen class below with Dagger's Android injection, so that the app component can
 * inject it. Each abstract method marked @ContributesAndroidInjector stands for one subcomponent,
 * which is keyed by the method's return type. The methods are declarations only, with no body to
 * call.
 */
package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.views.HistoryActivity2;
import com.garvimex.new_termosha.views.MainActivity;
import com.garvimex.new_termosha.views.about.AboutActivity;
import com.garvimex.new_termosha.views.history.HistoryActivity;
import com.garvimex.new_termosha.views.push.PushActivity;
import com.garvimex.new_termosha.views.stats.StatisticActivity;
import com.garvimex.new_termosha.views.stats.StatisticFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBuilderModule {

  @ContributesAndroidInjector
  abstract MainActivity contributeMainActivity();

  @ContributesAndroidInjector()
  abstract PushActivity contributePushActivity();

  @ContributesAndroidInjector()
  abstract AboutActivity contributeAboutActivity();

  @ContributesAndroidInjector
  abstract HistoryActivity contributeHistoryActivity();

  @ContributesAndroidInjector
  abstract HistoryActivity2 contributeHistoryActivity2();

  @ContributesAndroidInjector()
  abstract StatisticActivity contributeStatisticActivity();

  /**
   * StatisticFragment is registered here beside the activities. Its injector factory therefore
   * goes into the same class-keyed map as theirs.
   */
  @ContributesAndroidInjector()
  abstract StatisticFragment contributeStatisticFragment();
}
