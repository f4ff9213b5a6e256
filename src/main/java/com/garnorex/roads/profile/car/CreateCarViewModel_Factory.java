/*
 * Builds a CreateCarViewModel from one car repository. get() reads the provider anew on every call
 * and hands the result to newInstance(), which calls the constructor; create() only wraps a
 * provider in a new factory.
 */
package com.garnorex.roads.profile.car;

import com.garnorex.roads.backend.car.CarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCarViewModel_Factory implements Factory<CreateCarViewModel> {
  private final Provider<CarRepository> carRepositoryProvider;

  public CreateCarViewModel_Factory(Provider<CarRepository> carRepositoryProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
  }

  @Override
  public CreateCarViewModel get() {
    // A fresh view model is returned for each call, and a provider failure prevents creation.
    return newInstance(carRepositoryProvider.get());
  }

  public static CreateCarViewModel_Factory create(Provider<CarRepository> carRepositoryProvider) {
    return new CreateCarViewModel_Factory(carRepositoryProvider);
  }

  public static CreateCarViewModel newInstance(CarRepository carRepository) {
    return new CreateCarViewModel(carRepository);
  }
}
