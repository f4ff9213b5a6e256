/*
 * Supplies the RouteGenerationModalViewModel key string to Dagger; get and provide both forward to
 * KeyModule.provide and throw if it yields null.
 */
package com.garnorex.roads.route.generation.modal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteGenerationModalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RouteGenerationModalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RouteGenerationModalViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Java loads this holder only when INSTANCE is first read, so every create call returns the
     * same factory, built lazily.
     */
    private static final RouteGenerationModalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteGenerationModalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
