/*
 * Produces DrivingPrefViewModel instances backed by a DrivingPreferencesRepository. The only state
 * is the provider in drivingPrefRepositoryProvider. get resolves it once per call and passes the
 * repository to newInstance, which invokes the constructor, while create is a static wrapper
 * around the factory constructor.
 */
package com.garnorex.roads.start.onboarding.stage.drivingpref;

import com.garnorex.roads.backend.app.drivingpref.DrivingPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrivingPrefViewModel_Factory implements Factory<DrivingPrefViewModel> {
  private final Provider<DrivingPreferencesRepository> drivingPrefRepositoryProvider;

  public DrivingPrefViewModel_Factory(
      Provider<DrivingPreferencesRepository> drivingPrefRepositoryProvider) {
    this.drivingPrefRepositoryProvider = drivingPrefRepositoryProvider;
  }

  @Override
  public DrivingPrefViewModel get() {
    return newInstance(drivingPrefRepositoryProvider.get());
  }

  public static DrivingPrefViewModel_Factory create(
      Provider<DrivingPreferencesRepository> drivingPrefRepositoryProvider) {
    return new DrivingPrefViewModel_Factory(drivingPrefRepositoryProvider);
  }

  // Bypasses the provider for callers that already hold a repository.
  public static DrivingPrefViewModel newInstance(DrivingPreferencesRepository drivingPrefRepository) {
    return new DrivingPrefViewModel(drivingPrefRepository);
  }
}
