/*
 * Provides the GroupDetailViewModel key string as a Dagger Factory. get and the static provide
 * both call KeyModule.provide and pass its result through checkNotNullFromProvides, which throws
 * if it is null. create returns the single instance held in InstanceHolder.
 */
package com.garnorex.roads.groups.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GroupDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialisation builds INSTANCE once, the first time create runs, so no explicit locking
   * is needed.
   */
  private static final class InstanceHolder {
    private static final GroupDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
