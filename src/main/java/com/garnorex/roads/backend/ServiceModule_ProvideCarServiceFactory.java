/*
 * Builds CarService on demand: get fetches the current AuthManager from its provider and hands it
 * to ServiceModule.provideCarService. The factory holds no instance of its own, so repeated get
 * calls each invoke the module.
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.car.CarService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideCarServiceFactory implements Factory<CarService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvideCarServiceFactory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public CarService get() {
    return provideCarService(authManagerProvider.get());
  }

  public static ServiceModule_ProvideCarServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvideCarServiceFactory(authManagerProvider);
  }

  public static CarService provideCarService(AuthManager authManager) {
    // A null from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCarService(authManager));
  }
}
