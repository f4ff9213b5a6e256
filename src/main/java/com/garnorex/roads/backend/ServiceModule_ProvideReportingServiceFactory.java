/*
 * Creates ReportingService objects. create() wraps an AuthManager provider in a factory, and each
 * get() reads that provider and routes the AuthManager through the static
 * provideReportingService() into ServiceModule.INSTANCE.
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.report.ReportingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideReportingServiceFactory implements Factory<ReportingService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvideReportingServiceFactory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ReportingService get() {
    // The AuthManager is read when get() is called rather than in the constructor, so building the
    // factory does not force an AuthManager to be obtained.
    return provideReportingService(authManagerProvider.get());
  }

  public static ServiceModule_ProvideReportingServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvideReportingServiceFactory(authManagerProvider);
  }

  public static ReportingService provideReportingService(AuthManager authManager) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideReportingService(authManager));
  }
}
