/*
 * Makes BrandsViewModel available by class name. BindsModule inserts it into the ViewModel map
 * under that name, and KeyModule inserts the same name into a string set.
 */
package com.garnorex.roads.start.onboarding.stage.brands;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BrandsViewModel_HiltModules {
  private BrandsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.start.onboarding.stage.brands.BrandsViewModel")
    public abstract ViewModel binds(BrandsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same literal as the StringKey on binds, so the set and the map refer to the same entry.
      return "com.garnorex.roads.start.onboarding.stage.brands.BrandsViewModel";
    }
  }
}
