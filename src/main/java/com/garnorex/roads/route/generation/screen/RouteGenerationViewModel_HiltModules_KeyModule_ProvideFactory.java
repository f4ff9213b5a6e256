/*
 * Presents KeyModule.provide as a Dagger Factory of String, returning the RouteGenerationViewModel
 * class-name key from both get and the static provide.
 */
package com.garnorex.roads.route.generation.screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteGenerationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RouteGenerationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method raises NullPointerException here instead of entering the set.
    return Preconditions.checkNotNullFromProvides(RouteGenerationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the one shared factory; it is built lazily when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final RouteGenerationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteGenerationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
