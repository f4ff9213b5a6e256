/*
 * Serves KeyModule's class-name string as a Dagger Factory. create returns a single shared
 * instance kept in a nested holder.
 */
package com.garnorex.roads.setting.legal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegalAcceptanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LegalAcceptanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null result from the provides method into an immediate
    // exception.
    return Preconditions.checkNotNullFromProvides(LegalAcceptanceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built only when create first accesses the holder, and the JVM guarantees that
   * initialization happens once.
   */
  private static final class InstanceHolder {
    private static final LegalAcceptanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegalAcceptanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
