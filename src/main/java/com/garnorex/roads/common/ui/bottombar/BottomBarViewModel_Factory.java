/*
 * Supplies BottomBarViewModel instances for Dagger. The factory stores a SystemNotificationManager
 * provider, and each get call passes that provider's current result to newInstance, which
 * constructs a new view model. The static create and newInstance methods are alternatives to the
 * constructor and to get.
 */
package com.garnorex.roads.common.ui.bottombar;

import com.garnorex.roads.notification.SystemNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomBarViewModel_Factory implements Factory<BottomBarViewModel> {
  private final Provider<SystemNotificationManager> systemNotificationManagerProvider;

  public BottomBarViewModel_Factory(
      Provider<SystemNotificationManager> systemNotificationManagerProvider) {
    this.systemNotificationManagerProvider = systemNotificationManagerProvider;
  }

  @Override
  public BottomBarViewModel get() {
    // The notification manager is requested only when get runs, not when the factory is built, so
    // its provider resolves on demand.
    return newInstance(systemNotificationManagerProvider.get());
  }

  public static BottomBarViewModel_Factory create(
      Provider<SystemNotificationManager> systemNotificationManagerProvider) {
    return new BottomBarViewModel_Factory(systemNotificationManagerProvider);
  }

  /**
   * Builds the view model directly from an instance the caller supplies, with no provider
   * involved.
   */
  public static BottomBarViewModel newInstance(SystemNotificationManager systemNotificationManager) {
    return new BottomBarViewModel(systemNotificationManager);
  }
}
