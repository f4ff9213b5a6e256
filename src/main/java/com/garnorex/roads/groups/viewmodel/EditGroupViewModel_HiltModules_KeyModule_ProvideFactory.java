/*
 * Exposes the EditGroupViewModel key string as a Dagger Factory. get and the static provide both
 * call KeyModule.provide and run the result through checkNotNullFromProvides, which throws on
 * null. create always hands back the one shared instance.
 */
package com.garnorex.roads.groups.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditGroupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditGroupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditGroupViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialised on first access to create, once, so the singleton needs no locking.
   */
  private static final class InstanceHolder {
    private static final EditGroupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditGroupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
