/*
 * Supplies the GroupThreadDetailViewModel key string through Dagger's Factory interface. Both get
 * and the static provide return KeyModule.provide after a non-null check. create always hands back
 * one shared instance kept in a holder class.
 */
package com.garnorex.roads.groups.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupThreadDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupThreadDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GroupThreadDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is loaded only on the first call to create, so the single instance is built lazily,
   * and JVM class initialization keeps that build thread-safe.
   */
  private static final class InstanceHolder {
    private static final GroupThreadDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupThreadDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
