/*
 * Provides the RouteDetailViewModel key string as a Dagger Factory by calling KeyModule.provide().
 * checkNotNullFromProvides rejects a null result immediately, and create() returns the single
 * instance held lazily in InstanceHolder.
 */
package com.garnorex.roads.route.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RouteDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RouteDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RouteDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
