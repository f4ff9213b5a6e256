/*
 * Creates a FollowerViewModel from a profile repository. get() asks the stored provider for a
 * repository on each call and passes it to newInstance(), which calls the constructor directly.
 * create() is the static way to build a factory around a provider.
 */
package com.garnorex.roads.profile.follower;

import com.garnorex.roads.backend.account.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowerViewModel_Factory implements Factory<FollowerViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public FollowerViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public FollowerViewModel get() {
    // No view model is cached, so every call yields a new instance; a failing provider means none
    // is created.
    return newInstance(profileRepositoryProvider.get());
  }

  public static FollowerViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new FollowerViewModel_Factory(profileRepositoryProvider);
  }

  public static FollowerViewModel newInstance(ProfileRepository profileRepository) {
    return new FollowerViewModel(profileRepository);
  }
}
