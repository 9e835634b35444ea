/*
 * Supplies TermoshaGame instances by calling AppModule.getTermoshaGame through a static helper.
 * The helper refuses a null result with a NullPointerException carrying the message shown.
 */
package com.garvimex.new_termosha.di;

import com.garvimex.new_termosha.core.TermoshaGame;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetTermoshaGameFactory implements Factory<TermoshaGame> {
  private final AppModule module;

  public AppModule_GetTermoshaGameFactory(AppModule module) {
    this.module = module;
  }

  /**
   * No caching happens here, so each call creates a new TermoshaGame through the module.
   */
  @Override
  public TermoshaGame get() {
    return getTermoshaGame(module);
  }

  public static AppModule_GetTermoshaGameFactory create(AppModule module) {
    return new AppModule_GetTermoshaGameFactory(module);
  }

  public static TermoshaGame getTermoshaGame(AppModule instance) {
    return Preconditions.checkNotNull(instance.getTermoshaGame(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
