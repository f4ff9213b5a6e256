/*
 * Produces RouteProposalRepository objects. get() resolves a RouteProposalService through the
 * provider given at construction and passes it to newInstance, which invokes the repository
 * constructor. CreateRouteByProposalWorker_Factory takes a Provider<RouteProposalRepository>,
 * which this class can fill, since Factory extends Provider.
 */
package com.garnorex.roads.backend.route;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteProposalRepository_Factory implements Factory<RouteProposalRepository> {
  private final Provider<RouteProposalService> routeProposalServiceProvider;

  public RouteProposalRepository_Factory(
      Provider<RouteProposalService> routeProposalServiceProvider) {
    this.routeProposalServiceProvider = routeProposalServiceProvider;
  }

  @Override
  public RouteProposalRepository get() {
    // A new repository is constructed on each call, around whatever service the provider returns.
    return newInstance(routeProposalServiceProvider.get());
  }

  public static RouteProposalRepository_Factory create(
      Provider<RouteProposalService> routeProposalServiceProvider) {
    return new RouteProposalRepository_Factory(routeProposalServiceProvider);
  }

  public static RouteProposalRepository newInstance(
      RouteProposalService routeProposalService) {
    return new RouteProposalRepository(routeProposalService);
  }
}
