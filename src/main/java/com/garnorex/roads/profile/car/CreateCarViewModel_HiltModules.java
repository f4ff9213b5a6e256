/*
 * Adds CreateCarViewModel to Dagger's string-keyed ViewModel map through BindsModule, and adds the
 * same class name to a string set through KeyModule. Both literals spell the fully qualified class
 * name and must stay identical when the class is moved or renamed.
 */
package com.garnorex.roads.profile.car;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateCarViewModel_HiltModules {
  private CreateCarViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.profile.car.CreateCarViewModel")
    public abstract ViewModel binds(CreateCarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.profile.car.CreateCarViewModel";
    }
  }
}
