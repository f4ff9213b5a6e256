/*
 * Produces ProfileService objects. get() asks its AuthManager provider for a value and hands it to
 * ServiceModule.INSTANCE.provideProfileService, whose result must be non-null. The factory holds
 * only that provider, so it keeps no other state between calls.
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.profile.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideProfileServiceFactory implements Factory<ProfileService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvideProfileServiceFactory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ProfileService get() {
    // The provider lookup and the module call both repeat on every get(). Any reuse of instances
    // depends on the provider and the module, not on this class.
    return provideProfileService(authManagerProvider.get());
  }

  public static ServiceModule_ProvideProfileServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvideProfileServiceFactory(authManagerProvider);
  }

  public static ProfileService provideProfileService(AuthManager authManager) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideProfileService(authManager));
  }
}
