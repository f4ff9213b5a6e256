/*
 * Registers CarDetailViewModel with Dagger multibindings under its fully qualified class name.
 * BindsModule adds it to a string-keyed map of ViewModel, and KeyModule adds the same name to a
 * string set. Both literals must be updated together if the class moves or is renamed.
 */
package com.garnorex.roads.profile.car;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CarDetailViewModel_HiltModules {
  private CarDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.profile.car.CarDetailViewModel")
    public abstract ViewModel binds(CarDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.profile.car.CarDetailViewModel";
    }
  }
}
