/*
 * Dagger factory for the key string of StoryViewModel_HiltModules.KeyModule; the instance holds no
 * state, so create() hands out the same single instance on every call.
 */
package com.garnorex.roads.dashboard.story;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module fails here with an exception rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(StoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
