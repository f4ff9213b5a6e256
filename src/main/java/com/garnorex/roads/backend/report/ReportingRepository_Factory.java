/*
 * Supplies ReportingRepository objects. get() resolves a ReportingService through the stored
 * provider and hands it to newInstance, the method that invokes the repository constructor.
 * create() wraps a provider statically, and newInstance accepts an already built service.
 */
package com.garnorex.roads.backend.report;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportingRepository_Factory implements Factory<ReportingRepository> {
  private final Provider<ReportingService> reportingServiceProvider;

  public ReportingRepository_Factory(Provider<ReportingService> reportingServiceProvider) {
    this.reportingServiceProvider = reportingServiceProvider;
  }

  @Override
  public ReportingRepository get() {
    // A new repository is constructed on each call. Only the service may be reused, depending on
    // its provider.
    return newInstance(reportingServiceProvider.get());
  }

  public static ReportingRepository_Factory create(
      Provider<ReportingService> reportingServiceProvider) {
    return new ReportingRepository_Factory(reportingServiceProvider);
  }

  public static ReportingRepository newInstance(ReportingService reportingService) {
    return new ReportingRepository(reportingService);
  }
}
