/*
 * Wraps KeyModule.provide as a Dagger Factory of String, yielding the
 * RouteOfWeekGenerationViewModel class-name key.
 */
package com.garnorex.roads.route.generation.screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteOfWeekGenerationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RouteOfWeekGenerationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // missing key fails at once.
    return Preconditions.checkNotNullFromProvides(RouteOfWeekGenerationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared factory is built on first access to INSTANCE.
   */
  private static final class InstanceHolder {
    private static final RouteOfWeekGenerationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteOfWeekGenerationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
