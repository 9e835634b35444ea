/*
 * Supplies StatisticFragment's dependencies. injectMembers passes the Android injector to the
 * DaggerFragment base, then assigns mUsersDataSource from its provider. Both providers are queried
 * on every injection, so whether the data source is shared depends on how its binding is scoped.
 * The static create takes the same arguments as the constructor and returns a new injector.
 */
package com.garvimex.new_termosha.views.stats;

import com.garvimex.new_termosha.db.UsersDataSource;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class StatisticFragment_MembersInjector implements MembersInjector<StatisticFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UsersDataSource> mUsersDataSourceProvider;

  public StatisticFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UsersDataSource> mUsersDataSourceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mUsersDataSourceProvider = mUsersDataSourceProvider;
  }

  public static MembersInjector<StatisticFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UsersDataSource> mUsersDataSourceProvider) {
    return new StatisticFragment_MembersInjector(androidInjectorProvider, mUsersDataSourceProvider);
  }

  @Override
  public void injectMembers(StatisticFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMUsersDataSource(instance, mUsersDataSourceProvider.get());
  }

  /**
   * Assigns the field directly; this compiles only while mUsersDataSource is non-private and in
   * the same package.
   */
  public static void injectMUsersDataSource(StatisticFragment instance,
      UsersDataSource mUsersDataSource) {
    instance.mUsersDataSource = mUsersDataSource;
  }
}
