/*
 * Supplies FirebaseMsgService instances by calling AppModule.getFirebaseMsgService. The static
 * helper checks the result, so a null from the module becomes a NullPointerException with the
 * message shown, not a null injected value.
 */
package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.views.push.FirebaseMsgService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetFirebaseMsgServiceFactory implements Factory<FirebaseMsgService> {
  private final AppModule module;

  public AppModule_GetFirebaseMsgServiceFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module method again. Any single-instance behaviour depends on a caching
   * provider wrapped around this one.
   */
  @Override
  public FirebaseMsgService get() {
    return getFirebaseMsgService(module);
  }

  public static AppModule_GetFirebaseMsgServiceFactory create(AppModule module) {
    return new AppModule_GetFirebaseMsgServiceFactory(module);
  }

  public static FirebaseMsgService getFirebaseMsgService(AppModule instance) {
    return Preconditions.checkNotNull(instance.getFirebaseMsgService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
