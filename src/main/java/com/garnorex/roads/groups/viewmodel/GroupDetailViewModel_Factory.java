/*
 * Builds GroupDetailViewModel instances for Dagger from four providers: account, groups, share and
 * reporting repositories. get asks each provider for a value and passes all four, in constructor
 * order, to newInstance, which calls the constructor. The static create wraps a set of providers
 * in a new factory. The factory keeps no state besides the providers.
 */
package com.garnorex.roads.groups.viewmodel;

import com.garnorex.roads.backend.account.AccountRepository;
import com.garnorex.roads.backend.groups.GroupsRepository;
import com.garnorex.roads.backend.report.ReportingRepository;
import com.garnorex.roads.backend.share.ShareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupDetailViewModel_Factory implements Factory<GroupDetailViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<GroupsRepository> groupsRepositoryProvider;

  private final Provider<ShareRepository> shareRepositoryProvider;

  private final Provider<ReportingRepository> reportingRepositoryProvider;

  public GroupDetailViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<ReportingRepository> reportingRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.reportingRepositoryProvider = reportingRepositoryProvider;
  }

  @Override
  public GroupDetailViewModel get() {
    // Providers are queried left to right on every call, giving account, groups, share, then
    // reporting; whether instances are reused depends on each provider's scope.
    return newInstance(accountRepositoryProvider.get(), groupsRepositoryProvider.get(), shareRepositoryProvider.get(), reportingRepositoryProvider.get());
  }

  /**
   * Builds a new factory on each call; it neither caches nor checks the providers.
   */
  public static GroupDetailViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<ReportingRepository> reportingRepositoryProvider) {
    return new GroupDetailViewModel_Factory(accountRepositoryProvider, groupsRepositoryProvider, shareRepositoryProvider, reportingRepositoryProvider);
  }

  /**
   * Argument order must follow the constructor: account, groups, share, reporting.
   */
  public static GroupDetailViewModel newInstance(AccountRepository accountRepository,
      GroupsRepository groupsRepository, ShareRepository shareRepository,
      ReportingRepository reportingRepository) {
    return new GroupDetailViewModel(accountRepository, groupsRepository, shareRepository, reportingRepository);
  }
}
