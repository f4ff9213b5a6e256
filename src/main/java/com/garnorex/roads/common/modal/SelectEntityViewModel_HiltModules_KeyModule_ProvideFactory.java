/*
 * Exposes the SelectEntityViewModel key string as a Dagger Factory. get and provide both return
 * KeyModule's value after checkNotNullFromProvides, which throws if that value is null.
 */
package com.garnorex.roads.common.modal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectEntityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectEntityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectEntityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared factory, created when create first touches this class; a single instance
   * suffices because the factory keeps no state.
   */
  private static final class InstanceHolder {
    private static final SelectEntityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectEntityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
