/*
 * Supplies AccountRepository objects to Dagger's object graph: the graph calls create() once with
 * a provider, then get() whenever an instance is needed, which resolves an AccountService and
 * hands it to newInstance.
 */
package com.garnorex.roads.backend.account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AccountService> accountServiceProvider;

  public AccountRepository_Factory(Provider<AccountService> accountServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public AccountRepository get() {
    // The service is requested anew on each call, so whether instances share one service depends
    // on the provider.
    return newInstance(accountServiceProvider.get());
  }

  public static AccountRepository_Factory create(Provider<AccountService> accountServiceProvider) {
    return new AccountRepository_Factory(accountServiceProvider);
  }

  public static AccountRepository newInstance(AccountService accountService) {
    return new AccountRepository(accountService);
  }
}
