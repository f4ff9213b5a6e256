/*
 * Builds GroupThreadDetailViewModel instances for Dagger. It stores providers for the account,
 * groups and like repositories. On each get it pulls one value from every provider and hands the
 * three, in constructor order, to newInstance, which calls the constructor. The static create
 * offers a way to build the factory from providers.
 */
package com.garnorex.roads.groups.viewmodel;

import com.garnorex.roads.backend.account.AccountRepository;
import com.garnorex.roads.backend.groups.GroupsRepository;
import com.garnorex.roads.backend.like.LikeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupThreadDetailViewModel_Factory implements Factory<GroupThreadDetailViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<GroupsRepository> groupsRepositoryProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  public GroupThreadDetailViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
  }

  @Override
  public GroupThreadDetailViewModel get() {
    // Each call asks all three providers again, left to right: account, groups, then like. Whether
    // the repositories are shared depends on each provider's scope.
    return newInstance(accountRepositoryProvider.get(), groupsRepositoryProvider.get(), likeRepositoryProvider.get());
  }

  public static GroupThreadDetailViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider) {
    return new GroupThreadDetailViewModel_Factory(accountRepositoryProvider, groupsRepositoryProvider, likeRepositoryProvider);
  }

  /**
   * Arguments go straight to the constructor with no null checks.
   */
  public static GroupThreadDetailViewModel newInstance(AccountRepository accountRepository,
      GroupsRepository groupsRepository, LikeRepository likeRepository) {
    return new GroupThreadDetailViewModel(accountRepository, groupsRepository, likeRepository);
  }
}
