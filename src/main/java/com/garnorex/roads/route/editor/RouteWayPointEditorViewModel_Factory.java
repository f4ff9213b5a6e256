/*
 * Builds RouteWayPointEditorViewModel instances for Dagger: get pulls a MapboxRepository from the
 * stored provider and passes it to newInstance, which calls the constructor directly.
 */
package com.garnorex.roads.route.editor;

import com.garnorex.roads.backend.mapbox.MapboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteWayPointEditorViewModel_Factory implements Factory<RouteWayPointEditorViewModel> {
  private final Provider<MapboxRepository> mapboxRepositoryProvider;

  public RouteWayPointEditorViewModel_Factory(
      Provider<MapboxRepository> mapboxRepositoryProvider) {
    this.mapboxRepositoryProvider = mapboxRepositoryProvider;
  }

  @Override
  public RouteWayPointEditorViewModel get() {
    // A fresh view model comes from every call, and the provider is queried each time, so this
    // factory caches neither the view model nor the repository.
    return newInstance(mapboxRepositoryProvider.get());
  }

  public static RouteWayPointEditorViewModel_Factory create(
      Provider<MapboxRepository> mapboxRepositoryProvider) {
    return new RouteWayPointEditorViewModel_Factory(mapboxRepositoryProvider);
  }

  public static RouteWayPointEditorViewModel newInstance(MapboxRepository mapboxRepository) {
    return new RouteWayPointEditorViewModel(mapboxRepository);
  }
}
