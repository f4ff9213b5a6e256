/*
 * Creates MapboxRepository instances. get() takes a MapboxService from the injected provider and
 * passes it to newInstance, which calls the repository constructor, so each get() returns a new
 * repository.
 */
package com.garnorex.roads.backend.mapbox;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapboxRepository_Factory implements Factory<MapboxRepository> {
  private final Provider<MapboxService> mapboxServiceProvider;

  public MapboxRepository_Factory(Provider<MapboxService> mapboxServiceProvider) {
    this.mapboxServiceProvider = mapboxServiceProvider;
  }

  @Override
  public MapboxRepository get() {
    return newInstance(mapboxServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor, letting other factories wrap a provider without calling
   * new.
   */
  public static MapboxRepository_Factory create(Provider<MapboxService> mapboxServiceProvider) {
    return new MapboxRepository_Factory(mapboxServiceProvider);
  }

  public static MapboxRepository newInstance(MapboxService mapboxService) {
    return new MapboxRepository(mapboxService);
  }
}
