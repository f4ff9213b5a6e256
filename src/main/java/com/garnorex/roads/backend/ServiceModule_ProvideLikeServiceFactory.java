/*
 * Hands out LikeService by resolving an AuthManager from the provider and passing it to
 * ServiceModule.provideLikeService on every get. Nothing is remembered between calls; create is a
 * static equivalent of the constructor.
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.like.LikeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideLikeServiceFactory implements Factory<LikeService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvideLikeServiceFactory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public LikeService get() {
    return provideLikeService(authManagerProvider.get());
  }

  public static ServiceModule_ProvideLikeServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvideLikeServiceFactory(authManagerProvider);
  }

  public static LikeService provideLikeService(AuthManager authManager) {
    // NullPointerException is thrown when the module returns null, keeping null out of injection.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLikeService(authManager));
  }
}
