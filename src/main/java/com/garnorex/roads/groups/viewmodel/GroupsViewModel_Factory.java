/*
 * Builds GroupsViewModel instances for Dagger. The factory stores providers for the account
 * repository, the system notification manager and the groups repository. Each get reads all three
 * providers and passes their values to newInstance, which calls the constructor. newInstance can
 * also be used directly with objects already in hand.
 */
package com.garnorex.roads.groups.viewmodel;

import com.garnorex.roads.backend.account.AccountRepository;
import com.garnorex.roads.backend.groups.GroupsRepository;
import com.garnorex.roads.notification.SystemNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsViewModel_Factory implements Factory<GroupsViewModel> {
  /**
   * Providers are kept instead of values so that each get resolves its dependencies at call time.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SystemNotificationManager> systemNotificationManagerProvider;

  private final Provider<GroupsRepository> groupsRepositoryProvider;

  public GroupsViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<SystemNotificationManager> systemNotificationManagerProvider,
      Provider<GroupsRepository> groupsRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.systemNotificationManagerProvider = systemNotificationManagerProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
  }

  @Override
  public GroupsViewModel get() {
    // Argument order follows the constructor: account repository, notification manager, groups
    // repository. Each call yields a new view model.
    return newInstance(accountRepositoryProvider.get(), systemNotificationManagerProvider.get(), groupsRepositoryProvider.get());
  }

  public static GroupsViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SystemNotificationManager> systemNotificationManagerProvider,
      Provider<GroupsRepository> groupsRepositoryProvider) {
    return new GroupsViewModel_Factory(accountRepositoryProvider, systemNotificationManagerProvider, groupsRepositoryProvider);
  }

  /**
   * Calls the constructor directly without touching any provider, so it works with any three
   * objects the caller supplies.
   */
  public static GroupsViewModel newInstance(AccountRepository accountRepository,
      SystemNotificationManager systemNotificationManager, GroupsRepository groupsRepository) {
    return new GroupsViewModel(accountRepository, systemNotificationManager, groupsRepository);
  }
}
