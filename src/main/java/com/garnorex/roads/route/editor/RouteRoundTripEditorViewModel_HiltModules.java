/*
 * Registers RouteRoundTripEditorViewModel with Hilt multibindings: BindsModule puts it into a map
 * of ViewModel keyed by its class name, and KeyModule adds that name to a set of strings.
 */
package com.garnorex.roads.route.editor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RouteRoundTripEditorViewModel_HiltModules {
  private RouteRoundTripEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.route.editor.RouteRoundTripEditorViewModel")
    public abstract ViewModel binds(RouteRoundTripEditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay equal to the StringKey in BindsModule, so that the set entry and the
      // map key name the same view model.
      return "com.garnorex.roads.route.editor.RouteRoundTripEditorViewModel";
    }
  }
}
