package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.bluetooth_new.ScannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetScannerManagerFactory implements Factory<ScannerManager> {
  private final AppModule module;

  public AppModule_GetScannerManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ScannerManager get() {
    return getScannerManager(module);
  }

  public static AppModule_GetScannerManagerFactory create(AppModule module) {
    return new AppModule_GetScannerManagerFactory(module);
  }

  /**
   * A null result from the module throws NullPointerException rather than being injected.
   */
  public static ScannerManager getScannerManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.getScannerManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
