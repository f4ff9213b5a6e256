/*
 * Builds RouteRoundTripEditorViewModel instances for Dagger: get asks the stored MapboxRepository
 * provider for a repository and hands it to newInstance, which calls the view model's constructor.
 */
package com.garnorex.roads.route.editor;

import com.garnorex.roads.backend.mapbox.MapboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteRoundTripEditorViewModel_Factory implements Factory<RouteRoundTripEditorViewModel> {
  private final Provider<MapboxRepository> mapboxRepositoryProvider;

  public RouteRoundTripEditorViewModel_Factory(Provider<MapboxRepository> mapboxRepositoryProvider) {
    this.mapboxRepositoryProvider = mapboxRepositoryProvider;
  }

  @Override
  public RouteRoundTripEditorViewModel get() {
    // Each call yields a new view model, and the provider is asked again every time, so whether
    // the repository is shared is decided by the provider's own binding.
    return newInstance(mapboxRepositoryProvider.get());
  }

  public static RouteRoundTripEditorViewModel_Factory create(
      Provider<MapboxRepository> mapboxRepositoryProvider) {
    return new RouteRoundTripEditorViewModel_Factory(mapboxRepositoryProvider);
  }

  public static RouteRoundTripEditorViewModel newInstance(MapboxRepository mapboxRepository) {
    return new RouteRoundTripEditorViewModel(mapboxRepository);
  }
}
