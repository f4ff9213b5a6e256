/*
 * Exposes the CommentSectionViewModel key string through Dagger's Factory interface, delegating to
 * KeyModule.provide and refusing a null result.
 */
package com.garnorex.roads.common.comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommentSectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the provides method ever returns
    // null.
    return Preconditions.checkNotNullFromProvides(CommentSectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder loads on the first create call, giving one shared stateless instance without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final CommentSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentSectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
