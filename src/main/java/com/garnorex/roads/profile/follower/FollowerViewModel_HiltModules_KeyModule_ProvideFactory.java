/*
 * Wraps KeyModule's FollowerViewModel name in a Dagger Factory. Through checkNotNullFromProvides,
 * a null from the module fails at once. create() returns one shared instance that InstanceHolder
 * builds on first use.
 */
package com.garnorex.roads.profile.follower;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FollowerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FollowerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FollowerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FollowerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
