/*
 * Creates SettingsViewModel objects for Dagger from two held providers, one for AccountRepository
 * and one for LogoutRepository. Each get call resolves both providers and hands the results to the
 * constructor.
 */
package com.garnorex.roads.setting;

import com.garnorex.roads.backend.account.AccountRepository;
import com.garnorex.roads.backend.logout.LogoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Each repository has its own provider field, so each binding keeps its own scoping.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LogoutRepository> logoutRepositoryProvider;

  public SettingsViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogoutRepository> logoutRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.logoutRepositoryProvider = logoutRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Java evaluates arguments left to right, so the account repository is resolved before the
    // logout repository, in the same order as the constructor's parameters.
    return newInstance(accountRepositoryProvider.get(), logoutRepositoryProvider.get());
  }

  /**
   * Stores the two providers unchanged; nothing is resolved until get is called.
   */
  public static SettingsViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogoutRepository> logoutRepositoryProvider) {
    return new SettingsViewModel_Factory(accountRepositoryProvider, logoutRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both repositories.
   */
  public static SettingsViewModel newInstance(AccountRepository accountRepository,
      LogoutRepository logoutRepository) {
    return new SettingsViewModel(accountRepository, logoutRepository);
  }
}
