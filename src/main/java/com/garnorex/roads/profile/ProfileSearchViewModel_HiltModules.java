/*
 * Registers ProfileSearchViewModel in two Dagger multibindings: a ViewModel map entry from
 * BindsModule and a string set entry from KeyModule. Both use the class's fully qualified name,
 * and the two literals must stay identical.
 */
package com.garnorex.roads.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileSearchViewModel_HiltModules {
  private ProfileSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.profile.ProfileSearchViewModel")
    public abstract ViewModel binds(ProfileSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.profile.ProfileSearchViewModel";
    }
  }
}
