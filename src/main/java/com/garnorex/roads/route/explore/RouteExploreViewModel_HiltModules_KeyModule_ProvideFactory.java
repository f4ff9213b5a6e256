/*
 * Supplies the RouteExploreViewModel key string to Dagger; get and provide both forward to
 * KeyModule.provide, with a check that fails if the result is null.
 */
package com.garnorex.roads.route.explore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteExploreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RouteExploreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RouteExploreViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on first access to INSTANCE, so create returns one shared
     * factory that is built lazily.
     */
    private static final RouteExploreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteExploreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
