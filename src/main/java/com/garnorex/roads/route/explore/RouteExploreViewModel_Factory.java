/*
 * Builds RouteExploreViewModel instances for Dagger from three providers, for account, route and
 * Mapbox repositories. The constructor only stores the providers, and get pulls one value from
 * each and passes them to newInstance in the constructor's order.
 */
package com.garnorex.roads.route.explore;

import com.garnorex.roads.backend.account.AccountRepository;
import com.garnorex.roads.backend.mapbox.MapboxRepository;
import com.garnorex.roads.backend.route.RouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteExploreViewModel_Factory implements Factory<RouteExploreViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<MapboxRepository> mapboxRepositoryProvider;

  public RouteExploreViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<MapboxRepository> mapboxRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.mapboxRepositoryProvider = mapboxRepositoryProvider;
  }

  @Override
  public RouteExploreViewModel get() {
    // Every provider is queried on each call and a new view model is returned each time; this
    // factory keeps no instance between calls.
    return newInstance(accountRepositoryProvider.get(), routeRepositoryProvider.get(), mapboxRepositoryProvider.get());
  }

  public static RouteExploreViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<MapboxRepository> mapboxRepositoryProvider) {
    // Same as calling the constructor; it checks nothing and caches nothing.
    return new RouteExploreViewModel_Factory(accountRepositoryProvider, routeRepositoryProvider, mapboxRepositoryProvider);
  }

  public static RouteExploreViewModel newInstance(AccountRepository accountRepository,
      RouteRepository routeRepository, MapboxRepository mapboxRepository) {
    // The argument order follows the RouteExploreViewModel constructor: the account repository,
    // then the route repository, then the Mapbox repository.
    return new RouteExploreViewModel(accountRepository, routeRepository, mapboxRepository);
  }
}
