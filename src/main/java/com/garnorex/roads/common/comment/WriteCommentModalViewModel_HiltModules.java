/*
 * Registers WriteCommentModalViewModel with Dagger multibindings. BindsModule puts the injected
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

public final class WriteCommentModalViewModel_HiltModules {
  private WriteCommentModalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key has to equal the string KeyModule.provide returns so both bindings name one view
     * model.
     */
    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.common.comment.WriteCommentModalViewModel")
    public abstract ViewModel binds(WriteCommentModalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, letting Dagger call it with no KeyModule instance.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.common.comment.WriteCommentModalViewModel";
    }
  }
}
