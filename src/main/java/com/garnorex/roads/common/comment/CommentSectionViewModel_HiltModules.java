/*
 * Contributes CommentSectionViewModel to Dagger multibindings. BindsModule enters the injected
 * instance into a String-keyed map of ViewModels, and KeyModule adds the same class-name string to
 * a set.
 */
package com.garnorex.roads.common.comment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommentSectionViewModel_HiltModules {
  private CommentSectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string KeyModule.provide returns so both bindings refer to one
     * view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.common.comment.CommentSectionViewModel")
    public abstract ViewModel binds(CommentSectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger can call it without an instance of KeyModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.common.comment.CommentSectionViewModel";
    }
  }
}
