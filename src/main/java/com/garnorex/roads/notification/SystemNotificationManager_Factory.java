/*
 * Builds SystemNotificationManager objects for Dagger. get pulls a SystemNotificationsRepository
 * from the stored Provider and passes it to newInstance, which calls the constructor. create wraps
 * a Provider in a new factory, and newInstance can be called on its own when a repository is
 * already at hand.
 */
package com.garnorex.roads.notification;

import com.garnorex.roads.backend.notification.SystemNotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemNotificationManager_Factory implements Factory<SystemNotificationManager> {
  private final Provider<SystemNotificationsRepository> systemNotificationsRepositoryProvider;

  public SystemNotificationManager_Factory(
      Provider<SystemNotificationsRepository> systemNotificationsRepositoryProvider) {
    this.systemNotificationsRepositoryProvider = systemNotificationsRepositoryProvider;
  }

  @Override
  public SystemNotificationManager get() {
    // Each call constructs a new SystemNotificationManager and requests the repository again; this
    // class keeps no instance of its own.
    return newInstance(systemNotificationsRepositoryProvider.get());
  }

  public static SystemNotificationManager_Factory create(
      Provider<SystemNotificationsRepository> systemNotificationsRepositoryProvider) {
    return new SystemNotificationManager_Factory(systemNotificationsRepositoryProvider);
  }

  public static SystemNotificationManager newInstance(
      SystemNotificationsRepository systemNotificationsRepository) {
    // Passes the argument straight to the constructor with no null check.
    return new SystemNotificationManager(systemNotificationsRepository);
  }
}
