/*
 * Fills PushActivity's injected fields. injectMembers first sets the Android injector through
 * DaggerAppCompatActivity_MembersInjector, then takes userDB from its provider. Each provider's
 * get() runs once per injectMembers call, so whether screens share one UsersDataSource depends on
 * that provider. injectUserDB assigns the field directly, which needs userDB to be non-private.
 */
package com.garvimex.new_termosha.views.push;

import com.garvimex.new_termosha.db.UsersDataSource;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PushActivity_MembersInjector implements MembersInjector<PushActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UsersDataSource> userDBProvider;

  public PushActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UsersDataSource> userDBProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userDBProvider = userDBProvider;
  }

  public static MembersInjector<PushActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UsersDataSource> userDBProvider) {
    return new PushActivity_MembersInjector(androidInjectorProvider, userDBProvider);
  }

  @Override
  public void injectMembers(PushActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUserDB(instance, userDBProvider.get());
  }

  public static void injectUserDB(PushActivity instance, UsersDataSource userDB) {
    instance.userDB = userDB;
  }
}
