/*
 * Wraps KeyModule's class-name string in a Dagger Factory served from one shared instance,
 * returning the string only after a null check.
 */
package com.garnorex.roads.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one instance created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever returns null.
    return Preconditions.checkNotNullFromProvides(ProfileSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProfileSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
