/*
 * Fills the injected fields of a HistoryActivity. injectMembers first gives the activity its
 * Android injector, which DaggerAppCompatActivity needs, and then the UsersDataSource. It asks
 * each provider for an instance on every call.
 */
package com.garvimex.new_termosha.views.history;

import com.garvimex.new_termosha.db.UsersDataSource;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UsersDataSource> userDBProvider;

  public HistoryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UsersDataSource> userDBProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userDBProvider = userDBProvider;
  }

  public static MembersInjector<HistoryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UsersDataSource> userDBProvider) {
    return new HistoryActivity_MembersInjector(androidInjectorProvider, userDBProvider);
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUserDB(instance, userDBProvider.get());
  }

  /**
   * Assigns the field directly, which works only because userDB in HistoryActivity is not private.
   * Making that field private would break this assignment.
   */
  public static void injectUserDB(HistoryActivity instance, UsersDataSource userDB) {
    instance.userDB = userDB;
  }
}
