/*
 * Dagger factory for the view model: get pulls a ScannerManager from the provider and builds a
 * fresh BluetoothViewModel on each call, while newInstance takes the manager directly.
 */
package com.garvimex.new_termosha.bluetooth_new;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothViewModel_Factory implements Factory<BluetoothViewModel> {
  private final Provider<ScannerManager> scannerManagerProvider;

  public BluetoothViewModel_Factory(Provider<ScannerManager> scannerManagerProvider) {
    this.scannerManagerProvider = scannerManagerProvider;
  }

  @Override
  public BluetoothViewModel get() {
    // Every call starts another RSSI timer and installs another connection observer, since the
    // constructor does both.
    return newInstance(scannerManagerProvider.get());
  }

  public static BluetoothViewModel_Factory create(
      Provider<ScannerManager> scannerManagerProvider) {
    return new BluetoothViewModel_Factory(scannerManagerProvider);
  }

  public static BluetoothViewModel newInstance(ScannerManager scannerManager) {
    return new BluetoothViewModel(scannerManager);
  }
}
