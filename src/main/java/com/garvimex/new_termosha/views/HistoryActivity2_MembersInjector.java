/*
 * Dagger members injector for HistoryActivity2. The providers are stored at construction, and
 * nothing is fetched until injectMembers runs. injectMembers first sets the activity's Android
 * injector through the DaggerAppCompatActivity injector, then fetches a UsersDataSource from its
 * provider and stores it in mUsersDataSource. get is called on each provider once per
 * injectMembers call, so whether instances are shared depends on how the providers are bound.
 */
package com.garvimex.new_termosha.views;

import com.garvimex.new_termosha.db.UsersDataSource;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class HistoryActivity2_MembersInjector implements MembersInjector<HistoryActivity2> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UsersDataSource> mUsersDataSourceProvider;

  public HistoryActivity2_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UsersDataSource> mUsersDataSourceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mUsersDataSourceProvider = mUsersDataSourceProvider;
  }

  public static MembersInjector<HistoryActivity2> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UsersDataSource> mUsersDataSourceProvider) {
    return new HistoryActivity2_MembersInjector(androidInjectorProvider, mUsersDataSourceProvider);
  }

  @Override
  public void injectMembers(HistoryActivity2 instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMUsersDataSource(instance, mUsersDataSourceProvider.get());
  }

  public static void injectMUsersDataSource(HistoryActivity2 instance,
      UsersDataSource mUsersDataSource) {
    // Writes the activity's field directly, which is why mUsersDataSource must not be private.
    instance.mUsersDataSource = mUsersDataSource;
  }
}
