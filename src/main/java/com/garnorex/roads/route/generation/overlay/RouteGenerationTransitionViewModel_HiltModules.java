/*
 * Declares two Dagger modules for Hilt's view model lookup: BindsModule puts
 * RouteGenerationTransitionViewModel into a map of ViewModel values keyed by a string, and
 * KeyModule adds a string to a set of keys. Both strings are the same fully qualified class name.
 */
package com.garnorex.roads.route.generation.overlay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RouteGenerationTransitionViewModel_HiltModules {
  private RouteGenerationTransitionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no factory of its own; the map entry reuses whatever binding supplies
     * RouteGenerationTransitionViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.route.generation.overlay.RouteGenerationTransitionViewModel")
    public abstract ViewModel binds(RouteGenerationTransitionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * IntoSet lets many modules add keys, so each view model contributes one string to the same
     * set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.route.generation.overlay.RouteGenerationTransitionViewModel";
    }
  }
}
