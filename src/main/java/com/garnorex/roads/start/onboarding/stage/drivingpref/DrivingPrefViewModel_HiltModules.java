/*
 * Declares two modules for DrivingPrefViewModel. BindsModule contributes it to a ViewModel map
 * under its fully qualified class name, and KeyModule contributes that name to a string set.
 */
package com.garnorex.roads.start.onboarding.stage.drivingpref;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DrivingPrefViewModel_HiltModules {
  private DrivingPrefViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.start.onboarding.stage.drivingpref.DrivingPrefViewModel")
    public abstract ViewModel binds(DrivingPrefViewModel vm);
  }

  /**
   * Its only method is static, so the module never needs an instance and the private constructor
   * blocks outside creation.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.start.onboarding.stage.drivingpref.DrivingPrefViewModel";
    }
  }
}
