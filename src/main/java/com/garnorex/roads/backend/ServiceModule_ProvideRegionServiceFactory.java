/*
 * Creates RegionService objects for the injection graph from an AuthManager. The factory stores
 * the AuthManager provider, and get() feeds its value into
 * ServiceModule.INSTANCE.provideRegionService through the static provideRegionService().
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.region.RegionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideRegionServiceFactory implements Factory<RegionService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvideRegionServiceFactory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public RegionService get() {
    return provideRegionService(authManagerProvider.get());
  }

  public static ServiceModule_ProvideRegionServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvideRegionServiceFactory(authManagerProvider);
  }

  public static RegionService provideRegionService(AuthManager authManager) {
    // Throws NullPointerException when the module returns null, so a null RegionService fails when
    // it is created instead of later when it is used.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRegionService(authManager));
  }
}
