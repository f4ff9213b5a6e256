/*
 * Fills the systemNotificationManager field of an already constructed
 * CustomFirebaseMessagingService. The constructor stores a Provider; injectMembers asks that
 * Provider for a value on each call and hands it to the static setter. Other code can also call
 * the setter directly with its own manager.
 */
package com.garnorex.roads.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomFirebaseMessagingService_MembersInjector implements MembersInjector<CustomFirebaseMessagingService> {
  private final Provider<SystemNotificationManager> systemNotificationManagerProvider;

  public CustomFirebaseMessagingService_MembersInjector(
      Provider<SystemNotificationManager> systemNotificationManagerProvider) {
    this.systemNotificationManagerProvider = systemNotificationManagerProvider;
  }

  public static MembersInjector<CustomFirebaseMessagingService> create(
      Provider<SystemNotificationManager> systemNotificationManagerProvider) {
    return new CustomFirebaseMessagingService_MembersInjector(systemNotificationManagerProvider);
  }

  @Override
  public void injectMembers(CustomFirebaseMessagingService instance) {
    // The provider is queried at injection time, not when this injector is built, so each call to
    // injectMembers can receive a different manager unless the provider returns a shared one.
    injectSystemNotificationManager(instance, systemNotificationManagerProvider.get());
  }

  public static void injectSystemNotificationManager(CustomFirebaseMessagingService instance,
      SystemNotificationManager systemNotificationManager) {
    // Assigns the field directly, so the field must be visible within this package; no null check
    // is made before the write.
    instance.systemNotificationManager = systemNotificationManager;
  }
}
