/*
 * Supplies StatisticActivity's dependencies. injectMembers first hands the Android injector to the
 * DaggerAppCompatActivity base, then assigns userDB from its provider. Each injection calls get on
 * both providers, so whether instances are shared depends on how those bindings are scoped. The
 * static create takes the same arguments as the constructor and returns a new injector.
 */
package com.garvimex.new_termosha.views.stats;

import com.garvimex.new_termosha.db.UsersDataSource;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class StatisticActivity_MembersInjector implements MembersInjector<StatisticActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UsersDataSource> userDBProvider;

  public StatisticActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UsersDataSource> userDBProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userDBProvider = userDBProvider;
  }

  public static MembersInjector<StatisticActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UsersDataSource> userDBProvider) {
    return new StatisticActivity_MembersInjector(androidInjectorProvider, userDBProvider);
  }

  @Override
  public void injectMembers(StatisticActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUserDB(instance, userDBProvider.get());
  }

  /**
   * Writes the field directly; this compiles only because userDB is not private and this class
   * shares its package.
   */
  public static void injectUserDB(StatisticActivity instance, UsersDataSource userDB) {
    instance.userDB = userDB;
  }
}
