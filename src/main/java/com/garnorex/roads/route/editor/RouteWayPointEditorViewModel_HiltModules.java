/*
 * Registers RouteWayPointEditorViewModel with Hilt multibindings: BindsModule binds it into a
 * ViewModel map under its class name, and KeyModule contributes the same name to a string set.
 */
package com.garnorex.roads.route.editor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RouteWayPointEditorViewModel_HiltModules {
  private RouteWayPointEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.route.editor.RouteWayPointEditorViewModel")
    public abstract ViewModel binds(RouteWayPointEditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey on BindsModule.binds exactly, so that the set entry and the
      // map entry refer to the same key.
      return "com.garnorex.roads.route.editor.RouteWayPointEditorViewModel";
    }
  }
}
