/*
 * Wraps KeyModule.provide as a Dagger Factory of String; get and the static provide both return
 * the class-name key after a null check, and create always hands out one shared instance.
 */
package com.garnorex.roads.common.ui.user.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LikeGalleryScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LikeGalleryScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LikeGalleryScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class makes the JVM build the shared instance once, on the first create call.
     */
    private static final LikeGalleryScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LikeGalleryScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
