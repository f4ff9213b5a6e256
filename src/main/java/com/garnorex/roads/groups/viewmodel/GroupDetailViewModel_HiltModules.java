/*
 * Registers GroupDetailViewModel with Hilt's view model support. BindsModule maps the view model
 * under its fully qualified class name, and KeyModule adds that same name to a key set. Both
 * literals have to stay identical, or the key will not find its map entry.
 */
package com.garnorex.roads.groups.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GroupDetailViewModel_HiltModules {
  /**
   * The private constructor leaves this class as a container for the two modules only.
   */
  private GroupDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.groups.viewmodel.GroupDetailViewModel")
    public abstract ViewModel binds(GroupDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.groups.viewmodel.GroupDetailViewModel";
    }
  }
}
