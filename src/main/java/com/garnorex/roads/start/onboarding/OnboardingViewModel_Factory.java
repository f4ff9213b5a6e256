/*
 * Supplies OnboardingViewModel instances from an AccountRepository provider and a
 * ProfileRepository provider held in final fields. get resolves both, account first, and forwards
 * them to newInstance, which calls the constructor in the same order. create is a static shorthand
 * for the constructor.
 */
package com.garnorex.roads.start.onboarding;

import com.garnorex.roads.backend.account.AccountRepository;
import com.garnorex.roads.backend.account.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public OnboardingViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Both providers are read afresh on every call, so two calls give two view models, and whether
    // they share dependencies depends on how the providers are scoped.
    return newInstance(accountRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new OnboardingViewModel_Factory(accountRepositoryProvider, profileRepositoryProvider);
  }

  public static OnboardingViewModel newInstance(AccountRepository accountRepository,
      ProfileRepository profileRepository) {
    return new OnboardingViewModel(accountRepository, profileRepository);
  }
}
