/*
 * Supplies ScannerManager instances. get() first obtains a ConnectionManager from its provider,
 * then hands it to AppModule.getScannerManager through the static helper. A null result is
 * rejected with a NullPointerException carrying the message shown.
 */
package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.bluetooth_new.ConnectionManager;
import com.garvimex.new_termosha.bluetooth_new.ScannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_GetScannerManagerFactory implements Factory<ScannerManager> {
  private final AppModule module;

  /**
   * Deferring to a Provider means the ConnectionManager is only resolved when a scanner is
   * actually requested.
   */
  private final Provider<ConnectionManager> connectionManagerProvider;

  public AppModule_GetScannerManagerFactory(AppModule module,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.module = module;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public ScannerManager get() {
    // Ordering matters: the ConnectionManager is fetched before the module method runs. A first
    // scanner request therefore also causes the ConnectionManager to be constructed, and that
    // construction reads App.context.
    return getScannerManager(module, connectionManagerProvider.get());
  }

  public static AppModule_GetScannerManagerFactory create(AppModule module,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new AppModule_GetScannerManagerFactory(module, connectionManagerProvider);
  }

  /**
   * Static entry point for callers that already hold a ConnectionManager. It skips the provider
   * and still applies the null check.
   */
  public static ScannerManager getScannerManager(AppModule instance,
      ConnectionManager connectionManager) {
    return Preconditions.checkNotNull(instance.getScannerManager(connectionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
