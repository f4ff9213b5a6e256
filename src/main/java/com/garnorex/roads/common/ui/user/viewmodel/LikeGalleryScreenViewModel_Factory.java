/*
 * Builds LikeGalleryScreenViewModel for Dagger from a like repository and a profile repository.
 * The constructor keeps one provider per repository, and each get call asks both providers for a
 * value and passes them to newInstance, so every call produces a new view model.
 */
package com.garnorex.roads.common.ui.user.viewmodel;

import com.garnorex.roads.backend.account.ProfileRepository;
import com.garnorex.roads.backend.like.LikeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LikeGalleryScreenViewModel_Factory implements Factory<LikeGalleryScreenViewModel> {
  private final Provider<LikeRepository> likeRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public LikeGalleryScreenViewModel_Factory(Provider<LikeRepository> likeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.likeRepositoryProvider = likeRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public LikeGalleryScreenViewModel get() {
    // The like repository is read before the profile repository. Whether the two calls return
    // shared or fresh repositories is decided by the providers passed in, not here.
    return newInstance(likeRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static LikeGalleryScreenViewModel_Factory create(
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new LikeGalleryScreenViewModel_Factory(likeRepositoryProvider, profileRepositoryProvider);
  }

  // Static path that skips providers, for callers already holding both repositories; it simply
  // calls the view model constructor.
  public static LikeGalleryScreenViewModel newInstance(LikeRepository likeRepository,
      ProfileRepository profileRepository) {
    return new LikeGalleryScreenViewModel(likeRepository, profileRepository);
  }
}
