/*
 * Builds BrandsViewModel from a CarRepository. get reads the stored provider and passes the result
 * to newInstance, while create and the constructor just keep that provider.
 */
package com.garnorex.roads.start.onboarding.stage.brands;

import com.garnorex.roads.backend.car.CarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrandsViewModel_Factory implements Factory<BrandsViewModel> {
  private final Provider<CarRepository> carRepositoryProvider;

  public BrandsViewModel_Factory(Provider<CarRepository> carRepositoryProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
  }

  @Override
  public BrandsViewModel get() {
    // Each call yields a new view model; whether the repository instance is shared depends on how
    // its provider is scoped.
    return newInstance(carRepositoryProvider.get());
  }

  public static BrandsViewModel_Factory create(Provider<CarRepository> carRepositoryProvider) {
    return new BrandsViewModel_Factory(carRepositoryProvider);
  }

  public static BrandsViewModel newInstance(CarRepository carRepository) {
    return new BrandsViewModel(carRepository);
  }
}
