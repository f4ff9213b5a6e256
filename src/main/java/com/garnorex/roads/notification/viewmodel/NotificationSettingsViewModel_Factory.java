/*
 * Makes NotificationSettingsViewModel objects from an AccountRepository. The constructor stores
 * the Provider, get resolves it and calls newInstance, and the static create and newInstance let
 * callers build either the factory or the view model directly.
 */
package com.garnorex.roads.notification.viewmodel;

import com.garnorex.roads.backend.account.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public NotificationSettingsViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // Each call gives a fresh view model built on a freshly requested repository.
    return newInstance(accountRepositoryProvider.get());
  }

  public static NotificationSettingsViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new NotificationSettingsViewModel_Factory(accountRepositoryProvider);
  }

  public static NotificationSettingsViewModel newInstance(AccountRepository accountRepository) {
    return new NotificationSettingsViewModel(accountRepository);
  }
}
