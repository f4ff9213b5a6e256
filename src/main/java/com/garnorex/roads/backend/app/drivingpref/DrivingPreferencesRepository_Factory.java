/*
 * Supplies DrivingPreferencesRepository objects: create() stores a provider of
 * DrivingPreferencesService, and each get() resolves one service from it and passes it to
 * newInstance, which calls the repository constructor.
 */
package com.garnorex.roads.backend.app.drivingpref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingPreferencesRepository_Factory implements Factory<DrivingPreferencesRepository> {
  /**
   * Held unresolved so the service is looked up only when get() runs, not when the factory is
   * built.
   */
  private final Provider<DrivingPreferencesService> drivingPrefServiceProvider;

  public DrivingPreferencesRepository_Factory(
      Provider<DrivingPreferencesService> drivingPrefServiceProvider) {
    this.drivingPrefServiceProvider = drivingPrefServiceProvider;
  }

  @Override
  public DrivingPreferencesRepository get() {
    return newInstance(drivingPrefServiceProvider.get());
  }

  public static DrivingPreferencesRepository_Factory create(
      Provider<DrivingPreferencesService> drivingPrefServiceProvider) {
    return new DrivingPreferencesRepository_Factory(drivingPrefServiceProvider);
  }

  public static DrivingPreferencesRepository newInstance(
      DrivingPreferencesService drivingPrefService) {
    return new DrivingPreferencesRepository(drivingPrefService);
  }
}
