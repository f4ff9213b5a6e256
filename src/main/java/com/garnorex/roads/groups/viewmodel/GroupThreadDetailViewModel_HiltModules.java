/*
 * Registers GroupThreadDetailViewModel with Dagger under its fully qualified class name.
 * BindsModule binds the view model into a string-keyed map of ViewModel entries. KeyModule adds
 * the same name string to a set of strings, so both bindings use one identical key.
 */
package com.garnorex.roads.groups.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GroupThreadDetailViewModel_HiltModules {
  private GroupThreadDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction logic: the map entry reuses whatever binding Dagger has for
     * GroupThreadDetailViewModel, and the key string must stay equal to the one KeyModule
     * provides.
     */
    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.groups.viewmodel.GroupThreadDetailViewModel")
    public abstract ViewModel binds(GroupThreadDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.groups.viewmodel.GroupThreadDetailViewModel";
    }
  }
}
