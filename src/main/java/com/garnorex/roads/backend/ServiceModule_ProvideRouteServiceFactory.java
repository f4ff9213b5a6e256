/*
 * Provides RouteService objects. get() takes an AuthManager from its provider and calls
 * ServiceModule.INSTANCE.provideRouteService with it, refusing a null result. create() is the
 * static entry point that binds the provider.
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.route.RouteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideRouteServiceFactory implements Factory<RouteService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvideRouteServiceFactory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public RouteService get() {
    // Each call goes to the provider and the module again, because this class caches nothing.
    return provideRouteService(authManagerProvider.get());
  }

  public static ServiceModule_ProvideRouteServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvideRouteServiceFactory(authManagerProvider);
  }

  public static RouteService provideRouteService(AuthManager authManager) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRouteService(authManager));
  }
}
