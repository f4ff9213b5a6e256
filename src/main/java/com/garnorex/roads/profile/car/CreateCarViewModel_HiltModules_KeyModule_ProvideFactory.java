/*
 * Exposes KeyModule's CreateCarViewModel name as a Dagger Factory. checkNotNullFromProvides makes
 * a null return fail immediately, and create() always hands out the one instance held lazily by
 * InstanceHolder.
 */
package com.garnorex.roads.profile.car;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateCarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateCarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateCarViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreateCarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateCarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
