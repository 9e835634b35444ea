/*
 * Fills the injected fields of an AccEditorActivity from providers. injectMembers first hands the
 * Android injector to the base activity, then sets userDB. Each provider's get() is called once
 * per injection, so whether instances are shared depends on how those providers are scoped.
 */
package com.garvimex.new_termosha.views.account_editor;

import com.garvimex.new_termosha.db.UsersDataSource;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AccEditorActivity_MembersInjector implements MembersInjector<AccEditorActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UsersDataSource> userDBProvider;

  public AccEditorActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UsersDataSource> userDBProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userDBProvider = userDBProvider;
  }

  /**
   * Factory equivalent of the constructor, taking the same two providers.
   */
  public static MembersInjector<AccEditorActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UsersDataSource> userDBProvider) {
    return new AccEditorActivity_MembersInjector(androidInjectorProvider, userDBProvider);
  }

  @Override
  public void injectMembers(AccEditorActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectUserDB(instance, userDBProvider.get());
  }

  /**
   * Assigns the field directly, so userDB must not be private in the activity.
   */
  public static void injectUserDB(AccEditorActivity instance, UsersDataSource userDB) {
    instance.userDB = userDB;
  }
}
