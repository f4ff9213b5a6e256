/*
 * Dagger Factory<String> for the set entry LocationViewModel_HiltModules.KeyModule contributes:
 * the class name of LocationViewModel, returned non-null on each get().
 */
package com.garnorex.roads.start.onboarding.stage.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Calls the module method directly each time; checkNotNullFromProvides throws on null.
    return Preconditions.checkNotNullFromProvides(LocationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
