/*
 * Supplies the CreateGroupViewModel key string as a Dagger Factory. Both get and the static
 * provide call KeyModule.provide and pass its result through checkNotNullFromProvides, which
 * throws if the value is null. create returns the single instance kept in InstanceHolder every
 * time.
 */
package com.garnorex.roads.groups.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateGroupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateGroupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateGroupViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder once, on the first create call, so INSTANCE is built lazily
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final CreateGroupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateGroupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
