/*
 * Creates BaseInfoViewModel objects wired with an AuthManager, a ProfileRepository and a
 * LogoutRepository. Each dependency comes from its own provider kept in a final field. get
 * resolves all three and hands them to newInstance, whose parameter order matches the view model
 * constructor.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo;

import com.garnorex.roads.backend.account.ProfileRepository;
import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.logout.LogoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseInfoViewModel_Factory implements Factory<BaseInfoViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<LogoutRepository> logoutRepositoryProvider;

  public BaseInfoViewModel_Factory(Provider<AuthManager> authManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LogoutRepository> logoutRepositoryProvider) {
    this.authManagerProvider = authManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.logoutRepositoryProvider = logoutRepositoryProvider;
  }

  @Override
  public BaseInfoViewModel get() {
    // Providers are resolved left to right (auth, profile, then logout), and every call yields a
    // distinct view model.
    return newInstance(authManagerProvider.get(), profileRepositoryProvider.get(), logoutRepositoryProvider.get());
  }

  public static BaseInfoViewModel_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LogoutRepository> logoutRepositoryProvider) {
    return new BaseInfoViewModel_Factory(authManagerProvider, profileRepositoryProvider, logoutRepositoryProvider);
  }

  public static BaseInfoViewModel newInstance(AuthManager authManager,
      ProfileRepository profileRepository, LogoutRepository logoutRepository) {
    // Keeps the constructor's parameter order. If that constructor gains or loses a dependency,
    // this method, get, create and the fields all change together.
    return new BaseInfoViewModel(authManager, profileRepository, logoutRepository);
  }
}
