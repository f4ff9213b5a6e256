/*
 * Supplies SystemNotificationsService objects for the injection graph. get() obtains an
 * AuthManager from the stored provider and passes it to
 * ServiceModule.INSTANCE.provideSystemNotificationsService. The result is checked for null before
 * it is returned. The factory keeps only the provider, so two get() calls run the full lookup
 * twice.
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.notification.SystemNotificationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideSystemNotificationsServiceFactory implements Factory<SystemNotificationsService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvideSystemNotificationsServiceFactory(
      Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public SystemNotificationsService get() {
    return provideSystemNotificationsService(authManagerProvider.get());
  }

  public static ServiceModule_ProvideSystemNotificationsServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvideSystemNotificationsServiceFactory(authManagerProvider);
  }

  public static SystemNotificationsService provideSystemNotificationsService(
      AuthManager authManager) {
    // Throws NullPointerException when the module yields null; otherwise the module's object is
    // returned as it is.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSystemNotificationsService(authManager));
  }
}
