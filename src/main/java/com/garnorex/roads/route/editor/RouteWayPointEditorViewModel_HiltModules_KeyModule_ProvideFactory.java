/*
 * Hands the RouteWayPointEditorViewModel key string to Dagger; get and provide both forward to
 * KeyModule.provide and fail on a null result.
 */
package com.garnorex.roads.route.editor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteWayPointEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RouteWayPointEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RouteWayPointEditorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class is loaded only when INSTANCE is first read, so every create call
     * returns this one lazily built factory.
     */
    private static final RouteWayPointEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteWayPointEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
