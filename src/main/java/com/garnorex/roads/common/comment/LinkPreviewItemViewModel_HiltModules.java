/*
 * Adds LinkPreviewItemViewModel to Dagger multibindings under its class-name string: BindsModule
 * maps the string to the injected instance as a ViewModel, KeyModule adds it to a string set.
 */
package com.garnorex.roads.common.comment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LinkPreviewItemViewModel_HiltModules {
  private LinkPreviewItemViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string from KeyModule.provide, since both entries name the
     * same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.common.comment.LinkPreviewItemViewModel")
    public abstract ViewModel binds(LinkPreviewItemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger invokes it without constructing KeyModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.common.comment.LinkPreviewItemViewModel";
    }
  }
}
