/*
 * Supplies UsersDataSource instances by calling AppModule.getUserDataSource. A null from the
 * module is turned into a NullPointerException by the static helper, so injection sites never
 * receive null.
 */
package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.db.UsersDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetUserDataSourceFactory implements Factory<UsersDataSource> {
  private final AppModule module;

  public AppModule_GetUserDataSourceFactory(AppModule module) {
    this.module = module;
  }

  /**
   * The binding is unscoped, so this provider is used directly and every call yields a new
   * UsersDataSource.
   */
  @Override
  public UsersDataSource get() {
    return getUserDataSource(module);
  }

  public static AppModule_GetUserDataSourceFactory create(AppModule module) {
    return new AppModule_GetUserDataSourceFactory(module);
  }

  public static UsersDataSource getUserDataSource(AppModule instance) {
    return Preconditions.checkNotNull(instance.getUserDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
