/*
 * Constructs LegalAcceptanceViewModel instances for Dagger. get resolves an AccountRepository from
 * the stored provider and passes it to the view model.
 */
package com.garnorex.roads.setting.legal;

import com.garnorex.roads.backend.account.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalAcceptanceViewModel_Factory implements
    Factory<LegalAcceptanceViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public LegalAcceptanceViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public LegalAcceptanceViewModel get() {
    // The provider is queried on every call, so repository sharing depends on the binding's scope,
    // not on this factory.
    return newInstance(accountRepositoryProvider.get());
  }

  /**
   * Keeps the provider unresolved until get is called.
   */
  public static LegalAcceptanceViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new LegalAcceptanceViewModel_Factory(accountRepositoryProvider);
  }

  /**
   * Static construction path for callers that already hold an AccountRepository.
   */
  public static LegalAcceptanceViewModel newInstance(
      AccountRepository accountRepository) {
    return new LegalAcceptanceViewModel(accountRepository);
  }
}
