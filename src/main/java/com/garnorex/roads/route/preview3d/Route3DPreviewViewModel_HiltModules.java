/*
 * Registers Route3DPreviewViewModel with Hilt's view model lookup. BindsModule places it in a
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a
 * string set.
 */
package com.garnorex.roads.route.preview3d;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class Route3DPreviewViewModel_HiltModules {
  private Route3DPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey literal and the string KeyModule returns are the same text, so changing one
     * without the other makes them disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.route.preview3d.Route3DPreviewViewModel")
    public abstract ViewModel binds(Route3DPreviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.route.preview3d.Route3DPreviewViewModel";
    }
  }
}
