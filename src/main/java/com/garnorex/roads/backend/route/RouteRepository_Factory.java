/*
 * Creates RouteRepository instances. get() takes a RouteService from the stored provider and hands
 * it to newInstance, which calls the constructor. CreateRouteWorker_Factory and
 * UpdateRouteWorker_Factory both take a provider of this repository type.
 */
package com.garnorex.roads.backend.route;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteRepository_Factory implements Factory<RouteRepository> {
  private final Provider<RouteService> routeServiceProvider;

  public RouteRepository_Factory(Provider<RouteService> routeServiceProvider) {
    this.routeServiceProvider = routeServiceProvider;
  }

  @Override
  public RouteRepository get() {
    // Each call builds a separate repository. Sharing happens only if the RouteService binding
    // returns one instance.
    return newInstance(routeServiceProvider.get());
  }

  public static RouteRepository_Factory create(Provider<RouteService> routeServiceProvider) {
    return new RouteRepository_Factory(routeServiceProvider);
  }

  public static RouteRepository newInstance(RouteService routeService) {
    return new RouteRepository(routeService);
  }
}
