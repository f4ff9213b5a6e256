/*
 * Sets the systemNotificationManager field on a StartActivity that already exists. injectMembers
 * fetches a value from the stored provider and passes it to the static setter, which callers may
 * also use directly with an instance they already hold.
 */
package com.garnorex.roads.start;

import com.garnorex.roads.notification.SystemNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<SystemNotificationManager> systemNotificationManagerProvider;

  public StartActivity_MembersInjector(
      Provider<SystemNotificationManager> systemNotificationManagerProvider) {
    this.systemNotificationManagerProvider = systemNotificationManagerProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<SystemNotificationManager> systemNotificationManagerProvider) {
    return new StartActivity_MembersInjector(systemNotificationManagerProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // The provider is asked on every call, so reinjecting replaces the field with whatever it
    // returns.
    injectSystemNotificationManager(instance, systemNotificationManagerProvider.get());
  }

  public static void injectSystemNotificationManager(StartActivity instance,
      SystemNotificationManager systemNotificationManager) {
    instance.systemNotificationManager = systemNotificationManager;
  }
}
