/*
 * Registers TopBarViewModel with Dagger in two linked ways: BindsModule puts the injected instance
 * into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same
 * name string to a set of strings, so the set lists the keys present in the map.
 */
package com.garnorex.roads.common.ui.topbar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TopBarViewModel_HiltModules {
  private TopBarViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.common.ui.topbar.TopBarViewModel")
    public abstract ViewModel binds(TopBarViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.common.ui.topbar.TopBarViewModel";
    }
  }
}
