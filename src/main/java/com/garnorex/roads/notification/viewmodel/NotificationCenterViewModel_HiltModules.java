/*
 * Registers NotificationCenterViewModel in two Dagger multibindings. BindsModule adds it to a map
 * of ViewModel keyed by its fully qualified class name, and KeyModule adds the same name to a set
 * of strings. Both literals must spell that name exactly.
 */
package com.garnorex.roads.notification.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationCenterViewModel_HiltModules {
  private NotificationCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.notification.viewmodel.NotificationCenterViewModel")
    public abstract ViewModel binds(NotificationCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.notification.viewmodel.NotificationCenterViewModel";
    }
  }
}
