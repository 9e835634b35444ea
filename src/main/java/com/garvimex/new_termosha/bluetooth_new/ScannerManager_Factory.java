/*
 * Builds ScannerManager instances for dependency injection: get draws a ConnectionManager from the
 * stored provider on every call and passes it to newInstance, which calls the injected
 * constructor, while create only wraps the provider.
 */
package com.garvimex.new_termosha.bluetooth_new;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerManager_Factory implements Factory<ScannerManager> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  public ScannerManager_Factory(Provider<ConnectionManager> connectionManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public ScannerManager get() {
    return newInstance(connectionManagerProvider.get());
  }

  public static ScannerManager_Factory create(
      Provider<ConnectionManager> connectionManagerProvider) {
    return new ScannerManager_Factory(connectionManagerProvider);
  }

  public static ScannerManager newInstance(ConnectionManager cnManager) {
    return new ScannerManager(cnManager);
  }
}
