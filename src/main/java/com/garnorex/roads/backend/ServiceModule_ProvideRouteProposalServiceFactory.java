/*
 * Provides RouteProposalService objects by passing an AuthManager, taken from the stored provider
 * on each get(), to ServiceModule.INSTANCE.provideRouteProposalService. The static
 * provideRouteProposalService() can be called directly when an AuthManager is already at hand,
 * which skips the provider.
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.route.RouteProposalService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideRouteProposalServiceFactory implements Factory<RouteProposalService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvideRouteProposalServiceFactory(
      Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public RouteProposalService get() {
    return provideRouteProposalService(authManagerProvider.get());
  }

  public static ServiceModule_ProvideRouteProposalServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvideRouteProposalServiceFactory(authManagerProvider);
  }

  public static RouteProposalService provideRouteProposalService(AuthManager authManager) {
    // A null return from the module triggers a NullPointerException, so this method either returns
    // a non-null service or throws.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRouteProposalService(authManager));
  }
}
