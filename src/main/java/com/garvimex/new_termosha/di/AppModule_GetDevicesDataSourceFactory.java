/*
 * Supplies DevicesDataSource instances. get() first obtains a DBOpenHelper from its provider, then
 * passes it to AppModule.getDevicesDataSource through the static helper, which rejects a null
 * result with a NullPointerException.
 */
package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.db.DBOpenHelper;
import com.garvimex.new_termosha.db.DevicesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetDevicesDataSourceFactory implements Factory<DevicesDataSource> {
  private final AppModule module;

  /**
   * This is the provider of the DBOpenHelper, not the helper itself. Resolution is deferred until
   * get() runs.
   */
  private final Provider<DBOpenHelper> dbOpenHelperProvider;

  public AppModule_GetDevicesDataSourceFactory(AppModule module,
      Provider<DBOpenHelper> dbOpenHelperProvider) {
    this.module = module;
    this.dbOpenHelperProvider = dbOpenHelperProvider;
  }

  @Override
  public DevicesDataSource get() {
    // The helper is requested from its provider on every call, before the module method runs. If
    // the provider is scoped, each call receives the same helper.
    return getDevicesDataSource(module, dbOpenHelperProvider.get());
  }

  public static AppModule_GetDevicesDataSourceFactory create(AppModule module,
      Provider<DBOpenHelper> dbOpenHelperProvider) {
    return new AppModule_GetDevicesDataSourceFactory(module, dbOpenHelperProvider);
  }

  /**
   * The static form lets a caller that already has a DBOpenHelper build the data source without a
   * Provider.
   */
  public static DevicesDataSource getDevicesDataSource(AppModule instance,
      DBOpenHelper dbOpenHelper) {
    return Preconditions.checkNotNull(instance.getDevicesDataSource(dbOpenHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
