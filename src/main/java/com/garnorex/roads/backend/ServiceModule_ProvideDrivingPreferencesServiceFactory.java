/*
 * Creates DrivingPreferencesService when requested: get resolves an AuthManager from the provider
 * and forwards it to ServiceModule.provideDrivingPreferencesService. Whether the same AuthManager
 * arrives each time depends on how that provider is bound; this class adds no caching.
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.app.drivingpref.DrivingPreferencesService;
import com.garnorex.roads.backend.auth.AuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideDrivingPreferencesServiceFactory
    implements Factory<DrivingPreferencesService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvideDrivingPreferencesServiceFactory(
      Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public DrivingPreferencesService get() {
    return provideDrivingPreferencesService(authManagerProvider.get());
  }

  public static ServiceModule_ProvideDrivingPreferencesServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvideDrivingPreferencesServiceFactory(authManagerProvider);
  }

  public static DrivingPreferencesService provideDrivingPreferencesService(AuthManager authManager) {
    // The static form lets callers that already hold an AuthManager skip the provider; a null
    // result still raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDrivingPreferencesService(authManager));
  }
}
