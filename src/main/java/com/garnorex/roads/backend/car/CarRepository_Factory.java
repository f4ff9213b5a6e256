/*
 * Supplies CarRepository objects to Dagger: get() resolves a CarService through the stored
 * provider on every call and passes it to newInstance, which invokes the constructor.
 */
package com.garnorex.roads.backend.car;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarRepository_Factory implements Factory<CarRepository> {
  private final Provider<CarService> carServiceProvider;

  public CarRepository_Factory(Provider<CarService> carServiceProvider) {
    this.carServiceProvider = carServiceProvider;
  }

  @Override
  public CarRepository get() {
    return newInstance(carServiceProvider.get());
  }

  public static CarRepository_Factory create(Provider<CarService> carServiceProvider) {
    return new CarRepository_Factory(carServiceProvider);
  }

  /**
   * Skips providers entirely, because the caller supplies the CarService.
   */
  public static CarRepository newInstance(CarService carService) {
    return new CarRepository(carService);
  }
}
