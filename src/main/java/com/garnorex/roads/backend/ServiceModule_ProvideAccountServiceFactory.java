/*
 * Provides AccountService for dependency injection: get takes an AuthManager from the injected
 * provider and passes it to ServiceModule's provideAccountService. Nothing is cached here, so each
 * get call asks the module again, and create is equivalent to the constructor.
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.account.AccountService;
import com.garnorex.roads.backend.auth.AuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideAccountServiceFactory
    implements Factory<AccountService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvideAccountServiceFactory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public AccountService get() {
    return provideAccountService(authManagerProvider.get());
  }

  public static ServiceModule_ProvideAccountServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvideAccountServiceFactory(authManagerProvider);
  }

  public static AccountService provideAccountService(AuthManager authManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never get null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAccountService(authManager));
  }
}
