/*
 * Yields the String from LocationSearchViewModel_HiltModules.KeyModule.provide() through Dagger's
 * Factory interface; the static provide() lets callers skip the instance entirely.
 */
package com.garnorex.roads.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocationSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom defers building the instance until this first call and keeps it lazy
    // without locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LocationSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LocationSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
