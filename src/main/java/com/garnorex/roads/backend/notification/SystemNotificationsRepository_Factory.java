/*
 * Produces SystemNotificationsRepository objects. The constructor stores a provider of
 * SystemNotificationsService, and each get() resolves one service from it and hands that service
 * to newInstance, which constructs a new repository. create() does the same wiring as the public
 * constructor, and newInstance lets callers that already hold a service skip the provider.
 */
package com.garnorex.roads.backend.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemNotificationsRepository_Factory implements Factory<SystemNotificationsRepository> {
  private final Provider<SystemNotificationsService> systemNotificationsServiceProvider;

  public SystemNotificationsRepository_Factory(
      Provider<SystemNotificationsService> systemNotificationsServiceProvider) {
    this.systemNotificationsServiceProvider = systemNotificationsServiceProvider;
  }

  @Override
  public SystemNotificationsRepository get() {
    // Resolution happens here, not in the constructor, so the service is requested only when a
    // repository is needed.
    return newInstance(systemNotificationsServiceProvider.get());
  }

  public static SystemNotificationsRepository_Factory create(
      Provider<SystemNotificationsService> systemNotificationsServiceProvider) {
    return new SystemNotificationsRepository_Factory(systemNotificationsServiceProvider);
  }

  public static SystemNotificationsRepository newInstance(
      SystemNotificationsService systemNotificationsService) {
    return new SystemNotificationsRepository(systemNotificationsService);
  }
}
