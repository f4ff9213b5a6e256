/*
 * Registers StoryViewModel with Dagger: BindsModule puts the instance into a map of ViewModel
 * under its full class name, and KeyModule adds the same name to a set of strings, so the two must
 * name the same class.
 */
package com.garnorex.roads.dashboard.story;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StoryViewModel_HiltModules {
  private StoryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.dashboard.story.StoryViewModel")
    public abstract ViewModel binds(StoryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.dashboard.story.StoryViewModel";
    }
  }
}
