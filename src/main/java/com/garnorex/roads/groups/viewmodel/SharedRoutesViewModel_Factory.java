/*
 * Builds SharedRoutesViewModel instances for Dagger from a share repository provider and a profile
 * repository provider. Each get reads both providers and hands their values to newInstance, which
 * calls the constructor. create is a static alternative to the constructor.
 */
package com.garnorex.roads.groups.viewmodel;

import com.garnorex.roads.backend.account.ProfileRepository;
import com.garnorex.roads.backend.share.ShareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedRoutesViewModel_Factory implements Factory<SharedRoutesViewModel> {
  private final Provider<ShareRepository> shareRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public SharedRoutesViewModel_Factory(Provider<ShareRepository> shareRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public SharedRoutesViewModel get() {
    // Each call asks both providers afresh and builds a new view model, passing share repository
    // first and profile repository second, as the constructor expects.
    return newInstance(shareRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static SharedRoutesViewModel_Factory create(
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new SharedRoutesViewModel_Factory(shareRepositoryProvider, profileRepositoryProvider);
  }

  public static SharedRoutesViewModel newInstance(ShareRepository shareRepository,
      ProfileRepository profileRepository) {
    return new SharedRoutesViewModel(shareRepository, profileRepository);
  }
}
