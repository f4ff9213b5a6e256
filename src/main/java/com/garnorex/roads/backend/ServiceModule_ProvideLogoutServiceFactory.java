/*
 * Supplies LogoutService instances by reading an AuthManager from the stored provider and handing
 * it to ServiceModule.INSTANCE.provideLogoutService. create() wires the factory from a provider,
 * while the static provideLogoutService() runs the same call directly.
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.logout.LogoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideLogoutServiceFactory implements Factory<LogoutService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvideLogoutServiceFactory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public LogoutService get() {
    return provideLogoutService(authManagerProvider.get());
  }

  public static ServiceModule_ProvideLogoutServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvideLogoutServiceFactory(authManagerProvider);
  }

  public static LogoutService provideLogoutService(AuthManager authManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLogoutService(authManager));
  }
}
