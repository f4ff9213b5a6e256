/*
 * Supplies the LinkPreviewItemViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide and rejecting a null return.
 */
package com.garnorex.roads.common.comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkPreviewItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LinkPreviewItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the provides method makes checkNotNullFromProvides throw instead of handing null
    // onward.
    return Preconditions.checkNotNullFromProvides(LinkPreviewItemViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded lazily on first create, yielding a single shared stateless instance.
   */
  private static final class InstanceHolder {
    private static final LinkPreviewItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LinkPreviewItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
