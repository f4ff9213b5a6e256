/*
 * Registers RouteExploreViewModel with Hilt multibindings: BindsModule puts it into a ViewModel
 * map under its class name, and KeyModule adds that name to a string set.
 */
package com.garnorex.roads.route.explore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RouteExploreViewModel_HiltModules {
  private RouteExploreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.route.explore.RouteExploreViewModel")
    public abstract ViewModel binds(RouteExploreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule character for character, so that the set and the
      // map use the same key.
      return "com.garnorex.roads.route.explore.RouteExploreViewModel";
    }
  }
}
