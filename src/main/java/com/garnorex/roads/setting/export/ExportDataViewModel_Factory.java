/*
 * Produces ExportDataViewModel instances for Dagger. get pulls a ProfileRepository from the stored
 * provider and passes it to the view model constructor.
 */
package com.garnorex.roads.setting.export;

import com.garnorex.roads.backend.account.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportDataViewModel_Factory implements Factory<ExportDataViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ExportDataViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ExportDataViewModel get() {
    // Each call asks the provider anew, so the repository's reuse follows its own binding scope.
    return newInstance(profileRepositoryProvider.get());
  }

  /**
   * Wraps the provider without resolving it.
   */
  public static ExportDataViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ExportDataViewModel_Factory(profileRepositoryProvider);
  }

  /**
   * Lets callers that already hold a ProfileRepository build the view model without a factory.
   */
  public static ExportDataViewModel newInstance(ProfileRepository profileRepository) {
    return new ExportDataViewModel(profileRepository);
  }
}
