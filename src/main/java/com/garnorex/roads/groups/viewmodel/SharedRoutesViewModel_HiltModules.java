/*
 * Registers SharedRoutesViewModel with Dagger under its fully qualified class name. BindsModule
 * puts the view model into a string-keyed ViewModel map. KeyModule adds the identical name to a
 * set of strings, so the two bindings refer to one key.
 */
package com.garnorex.roads.groups.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SharedRoutesViewModel_HiltModules {
  private SharedRoutesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key here must stay identical to the value KeyModule.provide returns so both
     * bindings refer to the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.groups.viewmodel.SharedRoutesViewModel")
    public abstract ViewModel binds(SharedRoutesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.groups.viewmodel.SharedRoutesViewModel";
    }
  }
}
