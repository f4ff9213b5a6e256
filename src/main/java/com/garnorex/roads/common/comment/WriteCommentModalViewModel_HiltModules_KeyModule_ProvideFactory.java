/*
 * Provides the WriteCommentModalViewModel key string through Dagger's Factory interface,
 * delegating to KeyModule.provide and rejecting null.
 */
package com.garnorex.roads.common.comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WriteCommentModalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WriteCommentModalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(WriteCommentModalViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class initializes on first create, giving one shared stateless instance without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final WriteCommentModalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WriteCommentModalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
