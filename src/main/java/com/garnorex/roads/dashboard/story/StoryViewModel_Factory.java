/*
 * Creates StoryViewModel for Dagger from account, like, region and reporting repositories. The
 * factory stores one provider for each. get reads all four providers and passes the results to
 * newInstance, which builds the view model, so each call yields a new instance. create is the
 * static way to obtain the factory.
 */
package com.garnorex.roads.dashboard.story;

import com.garnorex.roads.backend.account.AccountRepository;
import com.garnorex.roads.backend.like.LikeRepository;
import com.garnorex.roads.backend.region.RegionRepository;
import com.garnorex.roads.backend.report.ReportingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoryViewModel_Factory implements Factory<StoryViewModel> {
  // These four final fields are assigned only in the constructor and are not null-checked, so a
  // missing provider surfaces as a NullPointerException at the first get.
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<ReportingRepository> reportingRepositoryProvider;

  public StoryViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<ReportingRepository> reportingRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.reportingRepositoryProvider = reportingRepositoryProvider;
  }

  @Override
  public StoryViewModel get() {
    // The providers are read in order on each call: account, like, region, then reporting.
    return newInstance(accountRepositoryProvider.get(), likeRepositoryProvider.get(), regionRepositoryProvider.get(), reportingRepositoryProvider.get());
  }

  public static StoryViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<ReportingRepository> reportingRepositoryProvider) {
    return new StoryViewModel_Factory(accountRepositoryProvider, likeRepositoryProvider, regionRepositoryProvider, reportingRepositoryProvider);
  }

  public static StoryViewModel newInstance(AccountRepository accountRepository,
      LikeRepository likeRepository, RegionRepository regionRepository,
      ReportingRepository reportingRepository) {
    // Callers that already hold the four repositories can use this directly and bypass the
    // providers.
    return new StoryViewModel(accountRepository, likeRepository, regionRepository, reportingRepository);
  }
}
