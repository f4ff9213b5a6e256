/*
 * Builds ShareService objects for injection from an AuthManager. get() reads it from the provider
 * the factory was created with and passes it to ServiceModule.INSTANCE.provideShareService through
 * the static provideShareService().
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.share.ShareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideShareServiceFactory implements Factory<ShareService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvideShareServiceFactory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ShareService get() {
    return provideShareService(authManagerProvider.get());
  }

  public static ServiceModule_ProvideShareServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvideShareServiceFactory(authManagerProvider);
  }

  public static ShareService provideShareService(AuthManager authManager) {
    // A null from the module becomes a NullPointerException here, which keeps null out of injected
    // ShareService fields.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideShareService(authManager));
  }
}
