/*
 * Supplies the RouteRoundTripEditorViewModel key string to Dagger; get and provide both forward to
 * KeyModule.provide, with a check that fails if it returns null.
 */
package com.garnorex.roads.route.editor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteRoundTripEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RouteRoundTripEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RouteRoundTripEditorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Java initializes this holder on first use of INSTANCE, so create hands back one shared
     * factory, built lazily.
     */
    private static final RouteRoundTripEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteRoundTripEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
