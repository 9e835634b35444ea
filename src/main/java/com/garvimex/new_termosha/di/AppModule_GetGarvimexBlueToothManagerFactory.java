/*
 * Supplies GarvimexBluetoothManager instances to the graph. get() goes through the static helper,
 * which calls AppModule.getGarvimexBlueToothManager and turns a null result into a
 * NullPointerException with the message shown.
 */
package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.bluetooth.GarvimexBluetoothManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetGarvimexBlueToothManagerFactory implements Factory<GarvimexBluetoothManager> {
  private final AppModule module;

  public AppModule_GetGarvimexBlueToothManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GarvimexBluetoothManager get() {
    return getGarvimexBlueToothManager(module);
  }

  public static AppModule_GetGarvimexBlueToothManagerFactory create(AppModule module) {
    return new AppModule_GetGarvimexBlueToothManagerFactory(module);
  }

  /**
   * The module method is called on the given module instance, so a subclass of AppModule that
   * overrides it changes what comes back.
   */
  public static GarvimexBluetoothManager getGarvimexBlueToothManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.getGarvimexBlueToothManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
