/*
 * Builds a LinkService for dependency injection. get() pulls an AuthManager from the injected
 * provider and passes it to ServiceModule.INSTANCE.provideLinkService, and a null result is
 * rejected. The static create() and provideLinkService() let callers wire or call the same path
 * without holding a factory.
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.link.LinkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideLinkServiceFactory implements Factory<LinkService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvideLinkServiceFactory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public LinkService get() {
    // No instance is cached here, so each call asks the provider and the module afresh.
    return provideLinkService(authManagerProvider.get());
  }

  public static ServiceModule_ProvideLinkServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvideLinkServiceFactory(authManagerProvider);
  }

  public static LinkService provideLinkService(AuthManager authManager) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLinkService(authManager));
  }
}
