/*
 * Creates RouteGenerationViewModel for Dagger from a RouteProposalRepository provider. The
 * provider is stored at construction and queried on each get, so whether view models share one
 * repository depends on that provider's scope. newInstance takes a repository directly, bypassing
 * the provider.
 */
package com.garnorex.roads.route.generation.screen;

import com.garnorex.roads.backend.route.RouteProposalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteGenerationViewModel_Factory implements Factory<RouteGenerationViewModel> {
  private final Provider<RouteProposalRepository> routeProposalRepositoryProvider;

  public RouteGenerationViewModel_Factory(
      Provider<RouteProposalRepository> routeProposalRepositoryProvider) {
    this.routeProposalRepositoryProvider = routeProposalRepositoryProvider;
  }

  @Override
  public RouteGenerationViewModel get() {
    // The provider is asked per view model, not once in the constructor, so the repository lookup
    // waits until a view model is needed.
    return newInstance(routeProposalRepositoryProvider.get());
  }

  /**
   * Unlike the no-argument factories, this returns a new factory each call, since each one holds
   * its own provider.
   */
  public static RouteGenerationViewModel_Factory create(
      Provider<RouteProposalRepository> routeProposalRepositoryProvider) {
    return new RouteGenerationViewModel_Factory(routeProposalRepositoryProvider);
  }

  public static RouteGenerationViewModel newInstance(
      RouteProposalRepository routeProposalRepository) {
    return new RouteGenerationViewModel(routeProposalRepository);
  }
}
