/*
 * Dagger factory for GarvimexBluetoothManager: create always returns one shared factory, while get
 * and newInstance each build a new manager through the no-argument constructor.
 */
package com.garvimex.new_termosha.bluetooth;

import dagger.internal.Factory;

public final class GarvimexBluetoothManager_Factory implements Factory<GarvimexBluetoothManager> {
  private static final GarvimexBluetoothManager_Factory INSTANCE =
      new GarvimexBluetoothManager_Factory();

  @Override
  public GarvimexBluetoothManager get() {
    return new GarvimexBluetoothManager();
  }

  public static GarvimexBluetoothManager_Factory create() {
    return INSTANCE;
  }

  public static GarvimexBluetoothManager newInstance() {
    return new GarvimexBluetoothManager();
  }
}
