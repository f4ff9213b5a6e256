/*
 * Exposes KeyModule.provide as a Dagger Factory of String, giving the class-name key for
 * RouteGenerationTransitionViewModel through either get or the static provide.
 */
package com.garnorex.roads.route.generation.overlay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteGenerationTransitionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RouteGenerationTransitionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null key fails at this point.
    return Preconditions.checkNotNullFromProvides(RouteGenerationTransitionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single factory is built on first use of create.
   */
  private static final class InstanceHolder {
    private static final RouteGenerationTransitionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteGenerationTransitionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
