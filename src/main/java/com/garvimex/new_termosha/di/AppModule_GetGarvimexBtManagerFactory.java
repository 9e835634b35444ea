package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.bluetooth_new.ConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetGarvimexBtManagerFactory implements Factory<ConnectionManager> {
  private final AppModule module;

  public AppModule_GetGarvimexBtManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConnectionManager get() {
    return getGarvimexBtManager(module);
  }

  public static AppModule_GetGarvimexBtManagerFactory create(AppModule module) {
    return new AppModule_GetGarvimexBtManagerFactory(module);
  }

  /**
   * If the module returns null, this throws NullPointerException with the message instead of
   * injecting null.
   */
  public static ConnectionManager getGarvimexBtManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.getGarvimexBtManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
