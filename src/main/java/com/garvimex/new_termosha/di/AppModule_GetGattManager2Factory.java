/*
 * Supplies GattManager2 instances. get() delegates to the static helper, which invokes
 * AppModule.getGattManager2 on the stored module and rejects a null result with a
 * NullPointerException.
 */
package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.bluetooth.gatt.GattManager2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetGattManager2Factory implements Factory<GattManager2> {
  private final AppModule module;

  public AppModule_GetGattManager2Factory(AppModule module) {
    this.module = module;
  }

  /**
   * This class stores nothing, so every call returns a fresh GattManager2 from the module.
   */
  @Override
  public GattManager2 get() {
    return getGattManager2(module);
  }

  public static AppModule_GetGattManager2Factory create(AppModule module) {
    return new AppModule_GetGattManager2Factory(module);
  }

  public static GattManager2 getGattManager2(AppModule instance) {
    return Preconditions.checkNotNull(instance.getGattManager2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
