/*
 * Adds BaseInfoViewModel to the string-keyed ViewModel map via BindsModule, and puts its class
 * name into a string set via KeyModule, giving both the same key.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BaseInfoViewModel_HiltModules {
  /**
   * Private constructors here and in both modules stop code outside these classes from
   * instantiating them.
   */
  private BaseInfoViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.start.onboarding.stage.baseinfo.BaseInfoViewModel")
    public abstract ViewModel binds(BaseInfoViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.start.onboarding.stage.baseinfo.BaseInfoViewModel";
    }
  }
}
