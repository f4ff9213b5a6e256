/*
 * Supplies ReportModalViewModel instances for Dagger. The factory holds a ReportingRepository
 * provider, and each get call passes that provider's current result to newInstance, which
 * constructs a new view model. The static create and newInstance methods are alternatives to the
 * constructor and to get.
 */
package com.garnorex.roads.common.modal;

import com.garnorex.roads.backend.report.ReportingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportModalViewModel_Factory implements Factory<ReportModalViewModel> {
  private final Provider<ReportingRepository> reportingRepositoryProvider;

  public ReportModalViewModel_Factory(
      Provider<ReportingRepository> reportingRepositoryProvider) {
    this.reportingRepositoryProvider = reportingRepositoryProvider;
  }

  @Override
  public ReportModalViewModel get() {
    // The repository is requested only when get runs, not when the factory is built.
    return newInstance(reportingRepositoryProvider.get());
  }

  public static ReportModalViewModel_Factory create(
      Provider<ReportingRepository> reportingRepositoryProvider) {
    return new ReportModalViewModel_Factory(reportingRepositoryProvider);
  }

  public static ReportModalViewModel newInstance(ReportingRepository reportingRepository) {
    return new ReportModalViewModel(reportingRepository);
  }
}
