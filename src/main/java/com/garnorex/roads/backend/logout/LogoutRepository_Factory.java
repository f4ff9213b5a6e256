/*
 * Assembles LogoutRepository from two dependencies. get() draws an AuthManager and a LogoutService
 * from the providers captured by the constructor and passes both to newInstance, which invokes the
 * repository constructor. create() is a static way to wrap the two providers, and newInstance can
 * be called directly with ready objects, bypassing the providers.
 */
package com.garnorex.roads.backend.logout;

import com.garnorex.roads.backend.auth.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutRepository_Factory implements Factory<LogoutRepository> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<LogoutService> logoutServiceProvider;

  public LogoutRepository_Factory(Provider<AuthManager> authManagerProvider,
      Provider<LogoutService> logoutServiceProvider) {
    this.authManagerProvider = authManagerProvider;
    this.logoutServiceProvider = logoutServiceProvider;
  }

  @Override
  public LogoutRepository get() {
    // Java evaluates arguments left to right, so the AuthManager provider is asked before the
    // LogoutService one.
    return newInstance(authManagerProvider.get(), logoutServiceProvider.get());
  }

  public static LogoutRepository_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<LogoutService> logoutServiceProvider) {
    return new LogoutRepository_Factory(authManagerProvider, logoutServiceProvider);
  }

  /**
   * Argument order matches the LogoutRepository constructor: the auth manager first, then the
   * service.
   */
  public static LogoutRepository newInstance(AuthManager authManager,
      LogoutService logoutService) {
    return new LogoutRepository(authManager, logoutService);
  }
}
