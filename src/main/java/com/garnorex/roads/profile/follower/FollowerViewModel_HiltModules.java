/*
 * Registers FollowerViewModel for Dagger multibinding. BindsModule puts it into a map of ViewModel
 * keyed by its fully qualified class name, and KeyModule contributes that same name to a string
 * set. Both literals must change together if the class is moved or renamed.
 */
package com.garnorex.roads.profile.follower;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FollowerViewModel_HiltModules {
  private FollowerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.profile.follower.FollowerViewModel")
    public abstract ViewModel binds(FollowerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.profile.follower.FollowerViewModel";
    }
  }
}
