/*
 * Registers LikeGalleryScreenViewModel with Dagger: BindsModule maps the instance under its full
 * class name in a map of ViewModel, and KeyModule adds that name to a set of strings.
 */
package com.garnorex.roads.common.ui.user.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LikeGalleryScreenViewModel_HiltModules {
  private LikeGalleryScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.common.ui.user.viewmodel.LikeGalleryScreenViewModel")
    public abstract ViewModel binds(LikeGalleryScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey on binds, so the set entry and the map key name one view model;
      // renaming the class means changing both.
      return "com.garnorex.roads.common.ui.user.viewmodel.LikeGalleryScreenViewModel";
    }
  }
}
