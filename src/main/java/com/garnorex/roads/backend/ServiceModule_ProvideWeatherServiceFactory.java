/*
 * Supplies WeatherService objects that need no dependencies, so the factory has no fields and one
 * shared instance serves every caller of create().
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.weather.WeatherService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideWeatherServiceFactory implements Factory<WeatherService> {
  @Override
  public WeatherService get() {
    return provideWeatherService();
  }

  public static ServiceModule_ProvideWeatherServiceFactory create() {
    // The holder class is loaded only on first access, so INSTANCE is built lazily, and JVM class
    // initialization ensures it is constructed once even when callers arrive concurrently.
    return InstanceHolder.INSTANCE;
  }

  public static WeatherService provideWeatherService() {
    // The same null rule applies here: a null from provideWeatherService raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideWeatherService());
  }

  private static final class InstanceHolder {
    private static final ServiceModule_ProvideWeatherServiceFactory INSTANCE = new ServiceModule_ProvideWeatherServiceFactory();
  }
}
