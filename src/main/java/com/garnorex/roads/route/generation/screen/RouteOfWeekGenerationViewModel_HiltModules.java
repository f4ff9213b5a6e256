/*
 * Registers RouteOfWeekGenerationViewModel with Hilt: BindsModule maps its class-name string to
 * the view model as a ViewModel, and KeyModule adds that string to the set of view model keys.
 */
package com.garnorex.roads.route.generation.screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RouteOfWeekGenerationViewModel_HiltModules {
  private RouteOfWeekGenerationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is supplied by the view model's own binding, so no extra construction code is
     * needed here.
     */
    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.route.generation.screen.RouteOfWeekGenerationViewModel")
    public abstract ViewModel binds(RouteOfWeekGenerationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.route.generation.screen.RouteOfWeekGenerationViewModel";
    }
  }
}
