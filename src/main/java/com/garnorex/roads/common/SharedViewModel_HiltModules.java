/*
 * Registers SharedViewModel with two Dagger multibindings under the same fully qualified
 * class-name string. BindsModule puts the injected SharedViewModel into a map of ViewModels, and
 * KeyModule adds that string to a set of strings.
 */
package com.garnorex.roads.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SharedViewModel_HiltModules {
  /**
   * Private so the outer class is never instantiated; it only groups the two nested modules.
   */
  private SharedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule returns, since both entries name the
     * same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.common.SharedViewModel")
    public abstract ViewModel binds(SharedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.common.SharedViewModel";
    }
  }
}
