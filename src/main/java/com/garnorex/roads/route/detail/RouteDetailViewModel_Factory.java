/*
 * Builds a RouteDetailViewModel from six repositories: route, account, profile, like, social
 * entity and share. The constructor stores one provider for each, and get() reads all six anew on
 * every call and forwards them to newInstance(), which calls the view model's constructor.
 * create() is a static alias for the constructor, and newInstance() can be used on its own when
 * the repositories are already at hand. All three entry points take their arguments in the same
 * order.
 */
package com.garnorex.roads.route.detail;

import com.garnorex.roads.backend.account.AccountRepository;
import com.garnorex.roads.backend.account.ProfileRepository;
import com.garnorex.roads.backend.like.LikeRepository;
import com.garnorex.roads.backend.route.RouteRepository;
import com.garnorex.roads.backend.share.ShareRepository;
import com.garnorex.roads.backend.socialentity.SocialEntityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteDetailViewModel_Factory implements Factory<RouteDetailViewModel> {
  /**
   * Each field holds a provider instead of a repository, so each get() asks it again; whether the
   * same repository comes back depends on that provider's scope.
   */
  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  private final Provider<SocialEntityRepository> socialEntityRepositoryProvider;

  private final Provider<ShareRepository> shareRepositoryProvider;

  public RouteDetailViewModel_Factory(Provider<RouteRepository> routeRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<SocialEntityRepository> socialEntityRepositoryProvider,
      Provider<ShareRepository> shareRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
    this.socialEntityRepositoryProvider = socialEntityRepositoryProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
  }

  @Override
  public RouteDetailViewModel get() {
    // Providers are read left to right in the order of the constructor parameters. If one throws,
    // the later ones are not consulted and no view model is built. A new instance is returned each
    // time.
    return newInstance(routeRepositoryProvider.get(), accountRepositoryProvider.get(), profileRepositoryProvider.get(), likeRepositoryProvider.get(), socialEntityRepositoryProvider.get(), shareRepositoryProvider.get());
  }

  public static RouteDetailViewModel_Factory create(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<SocialEntityRepository> socialEntityRepositoryProvider,
      Provider<ShareRepository> shareRepositoryProvider) {
    return new RouteDetailViewModel_Factory(routeRepositoryProvider, accountRepositoryProvider, profileRepositoryProvider, likeRepositoryProvider, socialEntityRepositoryProvider, shareRepositoryProvider);
  }

  /**
   * The six parameters have distinct types, so a mis-ordered call fails to compile instead of
   * wiring the wrong repository.
   */
  public static RouteDetailViewModel newInstance(RouteRepository routeRepository,
      AccountRepository accountRepository, ProfileRepository profileRepository,
      LikeRepository likeRepository, SocialEntityRepository socialEntityRepository,
      ShareRepository shareRepository) {
    return new RouteDetailViewModel(routeRepository, accountRepository, profileRepository, likeRepository, socialEntityRepository, shareRepository);
  }
}
