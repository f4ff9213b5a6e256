/*
 * Two Dagger modules for LocationViewModel: BindsModule puts it into a String-keyed map of
 * ViewModel, and KeyModule adds the same class-name string to a set of keys.
 */
package com.garnorex.roads.start.onboarding.stage.location;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LocationViewModel_HiltModules {
  private LocationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string KeyModule.provide() returns; changing one means changing the
     * other.
     */
    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.start.onboarding.stage.location.LocationViewModel")
    public abstract ViewModel binds(LocationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.start.onboarding.stage.location.LocationViewModel";
    }
  }
}
