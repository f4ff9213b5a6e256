/*
 * Creates WeatherRepository objects for injection. get fetches a WeatherService from the stored
 * provider and forwards it to newInstance, which wraps the constructor.
 */
package com.garnorex.roads.backend.weather;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherRepository_Factory implements Factory<WeatherRepository> {
  private final Provider<WeatherService> weatherServiceProvider;

  public WeatherRepository_Factory(Provider<WeatherService> weatherServiceProvider) {
    this.weatherServiceProvider = weatherServiceProvider;
  }

  @Override
  public WeatherRepository get() {
    // A fresh provider lookup happens per call, so a new repository is built each time even if the
    // service is shared.
    return newInstance(weatherServiceProvider.get());
  }

  public static WeatherRepository_Factory create(Provider<WeatherService> weatherServiceProvider) {
    return new WeatherRepository_Factory(weatherServiceProvider);
  }

  public static WeatherRepository newInstance(WeatherService weatherService) {
    return new WeatherRepository(weatherService);
  }
}
