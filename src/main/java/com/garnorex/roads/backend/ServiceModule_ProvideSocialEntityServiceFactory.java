/*
 * Supplies SocialEntityService objects. The factory keeps an AuthManager provider, and get()
 * resolves it and routes the value through provideSocialEntityService() into
 * ServiceModule.INSTANCE. The static create() and provideSocialEntityService() let wiring code use
 * either the factory or the bare call.
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.socialentity.SocialEntityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideSocialEntityServiceFactory implements Factory<SocialEntityService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvideSocialEntityServiceFactory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public SocialEntityService get() {
    // The AuthManager is resolved anew each time, so this factory uses whatever the provider
    // currently supplies rather than a value fixed at construction.
    return provideSocialEntityService(authManagerProvider.get());
  }

  public static ServiceModule_ProvideSocialEntityServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvideSocialEntityServiceFactory(authManagerProvider);
  }

  public static SocialEntityService provideSocialEntityService(AuthManager authManager) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSocialEntityService(authManager));
  }
}
