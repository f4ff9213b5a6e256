/*
 * Supplies ProfileRepository objects, taking the ProfileService from the profile package while the
 * repository itself sits in the account package; get() resolves the service through the stored
 * provider and newInstance runs the constructor.
 */
package com.garnorex.roads.backend.account;

import com.garnorex.roads.backend.profile.ProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<ProfileService> profileServiceProvider;

  public ProfileRepository_Factory(Provider<ProfileService> profileServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public ProfileRepository get() {
    return newInstance(profileServiceProvider.get());
  }

  public static ProfileRepository_Factory create(
      Provider<ProfileService> profileServiceProvider) {
    return new ProfileRepository_Factory(profileServiceProvider);
  }

  /**
   * Static, so a caller already holding a ProfileService can build the repository without any
   * provider.
   */
  public static ProfileRepository newInstance(ProfileService profileService) {
    return new ProfileRepository(profileService);
  }
}
