/*
 * Builds a LocationSearchViewModel for Dagger. Each time get is called, it takes a
 * MapboxRepository and a RouteRepository from their providers and passes them to the constructor.
 */
package com.garnorex.roads.location;

import com.garnorex.roads.backend.mapbox.MapboxRepository;
import com.garnorex.roads.backend.route.RouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSearchViewModel_Factory implements Factory<LocationSearchViewModel> {
  private final Provider<MapboxRepository> mapboxRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  public LocationSearchViewModel_Factory(Provider<MapboxRepository> mapboxRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider) {
    this.mapboxRepositoryProvider = mapboxRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public LocationSearchViewModel get() {
    // Each call asks both providers again, so whether the repositories are shared depends on how
    // they are scoped, not on this factory.
    return newInstance(mapboxRepositoryProvider.get(), routeRepositoryProvider.get());
  }

  public static LocationSearchViewModel_Factory create(
      Provider<MapboxRepository> mapboxRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider) {
    return new LocationSearchViewModel_Factory(mapboxRepositoryProvider, routeRepositoryProvider);
  }

  /**
   * Static route to the constructor, used by get and callable without any providers.
   */
  public static LocationSearchViewModel newInstance(MapboxRepository mapboxRepository,
      RouteRepository routeRepository) {
    return new LocationSearchViewModel(mapboxRepository, routeRepository);
  }
}
