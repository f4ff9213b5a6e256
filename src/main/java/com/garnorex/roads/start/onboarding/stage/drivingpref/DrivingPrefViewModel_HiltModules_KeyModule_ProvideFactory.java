/*
 * Turns DrivingPrefViewModel_HiltModules.KeyModule.provide into a stateless Factory of String
 * whose create always returns the same instance.
 */
package com.garnorex.roads.start.onboarding.stage.drivingpref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrivingPrefViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DrivingPrefViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Null-checks the module result and throws if it is null. The module returns a fixed literal,
    // so this returns that class name.
    return Preconditions.checkNotNullFromProvides(DrivingPrefViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DrivingPrefViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrivingPrefViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
