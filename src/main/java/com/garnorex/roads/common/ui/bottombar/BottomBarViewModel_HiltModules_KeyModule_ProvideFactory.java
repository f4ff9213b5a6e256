/*
 * Exposes the BottomBarViewModel key string as a Dagger Factory. get and provide both return
 * KeyModule's value after checkNotNullFromProvides, which throws if that value is null.
 */
package com.garnorex.roads.common.ui.bottombar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomBarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BottomBarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BottomBarViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared factory, created when create first touches this class; a single instance
   * suffices because the factory keeps no state.
   */
  private static final class InstanceHolder {
    private static final BottomBarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomBarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
