/*
 * Creates RouteOfWeekGenerationViewModel for Dagger, passing it a RouteProposalRepository taken
 * from a stored provider. get asks the provider again for each view model, so sharing depends on
 * the provider's scope. newInstance accepts a ready repository.
 */
package com.garnorex.roads.route.generation.screen;

import com.garnorex.roads.backend.route.RouteProposalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteOfWeekGenerationViewModel_Factory implements Factory<RouteOfWeekGenerationViewModel> {
  private final Provider<RouteProposalRepository> routeProposalRepositoryProvider;

  public RouteOfWeekGenerationViewModel_Factory(
      Provider<RouteProposalRepository> routeProposalRepositoryProvider) {
    this.routeProposalRepositoryProvider = routeProposalRepositoryProvider;
  }

  @Override
  public RouteOfWeekGenerationViewModel get() {
    // The repository is fetched at view model creation time, not when the factory is built.
    return newInstance(routeProposalRepositoryProvider.get());
  }

  /**
   * Each call makes a new factory wrapping the given provider; nothing is cached.
   */
  public static RouteOfWeekGenerationViewModel_Factory create(
      Provider<RouteProposalRepository> routeProposalRepositoryProvider) {
    return new RouteOfWeekGenerationViewModel_Factory(routeProposalRepositoryProvider);
  }

  public static RouteOfWeekGenerationViewModel newInstance(
      RouteProposalRepository routeProposalRepository) {
    return new RouteOfWeekGenerationViewModel(routeProposalRepository);
  }
}
