/*
 * Creates ProfileSearchViewModel objects from a ProfileRepository. The constructor keeps a
 * Provider, get resolves it and calls newInstance, and the static create and newInstance build
 * either the factory or the view model.
 */
package com.garnorex.roads.profile;

import com.garnorex.roads.backend.account.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSearchViewModel_Factory implements Factory<ProfileSearchViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileSearchViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileSearchViewModel get() {
    // The provider is queried again on each call, so every get constructs a separate view model.
    return newInstance(profileRepositoryProvider.get());
  }

  public static ProfileSearchViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileSearchViewModel_Factory(profileRepositoryProvider);
  }

  public static ProfileSearchViewModel newInstance(ProfileRepository profileRepository) {
    return new ProfileSearchViewModel(profileRepository);
  }
}
