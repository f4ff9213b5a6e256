/*
 * Makes RouteDetailViewModel available through Dagger multibindings. BindsModule puts it in a
 * string-keyed ViewModel map, and KeyModule adds the same fully qualified class name to a string
 * set. The two literals must match and must change together if the class is moved or renamed.
 */
package com.garnorex.roads.route.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RouteDetailViewModel_HiltModules {
  private RouteDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.route.detail.RouteDetailViewModel")
    public abstract ViewModel binds(RouteDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.route.detail.RouteDetailViewModel";
    }
  }
}
