/*
 * Supplies KeyModule's class-name string through a Dagger Factory. create reuses one shared
 * instance held in a lazily initialized holder class.
 */
package com.garnorex.roads.setting.export;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExportDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExportDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the provides method makes this check throw instead of returning null.
    return Preconditions.checkNotNullFromProvides(ExportDataViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created when create first touches this class, and class initialization runs only
   * once.
   */
  private static final class InstanceHolder {
    private static final ExportDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExportDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
