/*
 * Registers LocationSearchViewModel with Hilt. BindsModule adds it to a map of ViewModels keyed by
 * its class name, and KeyModule adds the same name to a set of keys.
 */
package com.garnorex.roads.location;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LocationSearchViewModel_HiltModules {
  private LocationSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.location.LocationSearchViewModel")
    public abstract ViewModel binds(LocationSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, or the set entry and the map binding
      // would name different ViewModels.
      return "com.garnorex.roads.location.LocationSearchViewModel";
    }
  }
}
