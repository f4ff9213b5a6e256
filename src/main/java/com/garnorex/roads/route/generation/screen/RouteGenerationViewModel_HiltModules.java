/*
 * Registers RouteGenerationViewModel with Hilt through two Dagger modules: BindsModule enters it
 * into the ViewModel map under its class-name string, and KeyModule contributes that same string
 * to the key set.
 */
package com.garnorex.roads.route.generation.screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RouteGenerationViewModel_HiltModules {
  private RouteGenerationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value comes from RouteGenerationViewModel's own binding, which is built through its
     * factory and the repository provider.
     */
    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.route.generation.screen.RouteGenerationViewModel")
    public abstract ViewModel binds(RouteGenerationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.route.generation.screen.RouteGenerationViewModel";
    }
  }
}
