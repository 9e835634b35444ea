/*
 * Dagger factory for the ConnectionManager binding of AppModule. Each get() goes through the
 * static getConnectionManager, which calls the module method and rejects a null result. Whether
 * callers share one manager depends on what the module returns.
 */
package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.bluetooth_new.ConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetConnectionManagerFactory implements Factory<ConnectionManager> {
  private final AppModule module;

  public AppModule_GetConnectionManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConnectionManager get() {
    // Calls the module again on every get(); nothing is cached here.
    return getConnectionManager(module);
  }

  /**
   * Static entry point for building the factory around a module instance.
   */
  public static AppModule_GetConnectionManagerFactory create(AppModule module) {
    return new AppModule_GetConnectionManagerFactory(module);
  }

  /**
   * If the module returns null, this throws NullPointerException with the message instead of
   * injecting null.
   */
  public static ConnectionManager getConnectionManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.getConnectionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
