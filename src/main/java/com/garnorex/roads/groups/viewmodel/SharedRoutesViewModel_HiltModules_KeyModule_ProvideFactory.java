/*
 * Provides the SharedRoutesViewModel key string as a Dagger Factory. get delegates to the static
 * provide, which returns KeyModule.provide after a non-null check. create returns a single shared
 * instance.
 */
package com.garnorex.roads.groups.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedRoutesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SharedRoutesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SharedRoutesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized on the first call to create, so the one instance is created lazily
   * and thread-safely by the JVM.
   */
  private static final class InstanceHolder {
    private static final SharedRoutesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedRoutesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
