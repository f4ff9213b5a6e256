/*
 * Supplies LoginViewModel instances. create stores two providers, get draws an AuthManager and
 * then an AccountRepository from them, and newInstance passes both to the constructor in that
 * order.
 */
package com.garnorex.roads.start.login;

import com.garnorex.roads.backend.account.AccountRepository;
import com.garnorex.roads.backend.auth.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public LoginViewModel_Factory(Provider<AuthManager> authManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.authManagerProvider = authManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Nothing is cached here, so each call builds a new view model and queries both providers
    // again.
    return newInstance(authManagerProvider.get(), accountRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new LoginViewModel_Factory(authManagerProvider, accountRepositoryProvider);
  }

  // Builds a view model straight from instances the caller already holds, bypassing the providers.
  public static LoginViewModel newInstance(AuthManager authManager,
      AccountRepository accountRepository) {
    return new LoginViewModel(authManager, accountRepository);
  }
}
