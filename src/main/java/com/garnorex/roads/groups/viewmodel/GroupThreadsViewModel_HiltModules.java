/*
 * Registers GroupThreadsViewModel with Dagger under its fully qualified class name. BindsModule
 * places the view model into a string-keyed ViewModel map. KeyModule contributes the same name to
 * a set of strings, so both bindings share one identical key.
 */
package com.garnorex.roads.groups.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GroupThreadsViewModel_HiltModules {
  private GroupThreadsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string KeyModule.provide returns, or the set entry and the map
     * entry would name different classes.
     */
    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.groups.viewmodel.GroupThreadsViewModel")
    public abstract ViewModel binds(GroupThreadsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.groups.viewmodel.GroupThreadsViewModel";
    }
  }
}
