/*
 * Creates RegionRepository instances. get() obtains a RegionService from the provider given at
 * construction and passes it to newInstance, which calls the repository constructor, so each get()
 * produces a new repository.
 */
package com.garnorex.roads.backend.region;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionRepository_Factory implements Factory<RegionRepository> {
  private final Provider<RegionService> regionServiceProvider;

  public RegionRepository_Factory(Provider<RegionService> regionServiceProvider) {
    this.regionServiceProvider = regionServiceProvider;
  }

  @Override
  public RegionRepository get() {
    // The service is requested at call time, so the provider's binding decides whether
    // repositories share it.
    return newInstance(regionServiceProvider.get());
  }

  public static RegionRepository_Factory create(
      Provider<RegionService> regionServiceProvider) {
    return new RegionRepository_Factory(regionServiceProvider);
  }

  public static RegionRepository newInstance(RegionService regionService) {
    return new RegionRepository(regionService);
  }
}
