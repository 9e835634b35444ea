/*
 * Supplies DBOpenHelper instances to the graph. get() delegates to the static helper, which calls
 * AppModule.getDbOpenHelper and rejects a null result with a NullPointerException carrying the
 * message shown.
 */
package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.db.DBOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetDbOpenHelperFactory implements Factory<DBOpenHelper> {
  private final AppModule module;

  public AppModule_GetDbOpenHelperFactory(AppModule module) {
    this.module = module;
  }

  /**
   * This class holds no instance, so each get() calls the module method again and returns a new
   * DBOpenHelper.
   */
  @Override
  public DBOpenHelper get() {
    return getDbOpenHelper(module);
  }

  public static AppModule_GetDbOpenHelperFactory create(AppModule module) {
    return new AppModule_GetDbOpenHelperFactory(module);
  }

  public static DBOpenHelper getDbOpenHelper(AppModule instance) {
    return Preconditions.checkNotNull(instance.getDbOpenHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
