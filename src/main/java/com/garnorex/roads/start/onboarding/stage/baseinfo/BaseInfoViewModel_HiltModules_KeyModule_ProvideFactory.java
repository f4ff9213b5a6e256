/*
 * Wraps KeyModule.provide as a Factory of String without state. create hands back one shared
 * instance, and get delegates to provide, which null-checks the module's result.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BaseInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BaseInfoViewModel_HiltModules.KeyModule.provide());
  }

  // Class initialization runs once, so the single instance is built lazily on the first create
  // call.
  private static final class InstanceHolder {
    private static final BaseInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
