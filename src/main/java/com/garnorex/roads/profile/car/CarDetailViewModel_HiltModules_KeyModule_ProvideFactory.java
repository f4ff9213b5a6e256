/*
 * Supplies the CarDetailViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide(). checkNotNullFromProvides makes a null from the module fail at once instead
 * of entering the string set.
 */
package com.garnorex.roads.profile.car;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CarDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CarDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only on the first create() call, so the single shared factory is
   * built lazily without locking.
   */
  private static final class InstanceHolder {
    private static final CarDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
