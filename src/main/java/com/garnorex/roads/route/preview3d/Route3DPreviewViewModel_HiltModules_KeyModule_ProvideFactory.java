/*
 * Exposes KeyModule's class-name string as a Dagger Factory. create always hands back the single
 * instance held in InstanceHolder.
 */
package com.garnorex.roads.route.preview3d;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Route3DPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static Route3DPreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so the failure shows up
    // here rather than later.
    return Preconditions.checkNotNullFromProvides(Route3DPreviewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is initialized only when create first reads INSTANCE, and JVM class
   * initialization makes that setup happen once.
   */
  private static final class InstanceHolder {
    private static final Route3DPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Route3DPreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
