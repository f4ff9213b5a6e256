/*
 * Registers GroupsViewModel with Dagger by its fully qualified class name. BindsModule maps that
 * name to the view model in a string-keyed ViewModel map. KeyModule adds the same name to a set of
 * strings, so both bindings share the key.
 */
package com.garnorex.roads.groups.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GroupsViewModel_HiltModules {
  private GroupsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.groups.viewmodel.GroupsViewModel")
    public abstract ViewModel binds(GroupsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.groups.viewmodel.GroupsViewModel";
    }
  }
}
