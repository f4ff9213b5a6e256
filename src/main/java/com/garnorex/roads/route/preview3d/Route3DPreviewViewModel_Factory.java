/*
 * Builds Route3DPreviewViewModel instances for Dagger. Each get call asks the held provider for a
 * RouteRepository and passes it to the view model's constructor.
 */
package com.garnorex.roads.route.preview3d;

import com.garnorex.roads.backend.route.RouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Route3DPreviewViewModel_Factory implements Factory<Route3DPreviewViewModel> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  public Route3DPreviewViewModel_Factory(Provider<RouteRepository> routeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public Route3DPreviewViewModel get() {
    // The provider is consulted on every call, so whether callers share one repository depends on
    // how its binding is scoped.
    return newInstance(routeRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; no repository is resolved until get runs.
   */
  public static Route3DPreviewViewModel_Factory create(
      Provider<RouteRepository> routeRepositoryProvider) {
    return new Route3DPreviewViewModel_Factory(routeRepositoryProvider);
  }

  /**
   * Lets other wiring build the view model directly from a repository it has already resolved.
   */
  public static Route3DPreviewViewModel newInstance(RouteRepository routeRepository) {
    return new Route3DPreviewViewModel(routeRepository);
  }
}
