/*
 * Supplies the GroupThreadsViewModel key string as a Dagger Factory. get and the static provide
 * both return KeyModule.provide after a non-null check. create returns a single shared factory
 * object from a holder class.
 */
package com.garnorex.roads.groups.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupThreadsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupThreadsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GroupThreadsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded on first use of create, giving one lazily built instance whose
   * creation is thread-safe through class initialization.
   */
  private static final class InstanceHolder {
    private static final GroupThreadsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupThreadsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
