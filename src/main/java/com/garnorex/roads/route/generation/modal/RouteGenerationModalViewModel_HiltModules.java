/*
 * Registers RouteGenerationModalViewModel with Hilt multibindings: BindsModule binds it into a map
 * of ViewModel keyed by its class name, and KeyModule adds the same name to a string set.
 */
package com.garnorex.roads.route.generation.modal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RouteGenerationModalViewModel_HiltModules {
  private RouteGenerationModalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.route.generation.modal.RouteGenerationModalViewModel")
    public abstract ViewModel binds(RouteGenerationModalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this string equal to the StringKey in BindsModule; otherwise the set entry and the
      // map key would name different view models.
      return "com.garnorex.roads.route.generation.modal.RouteGenerationModalViewModel";
    }
  }
}
