/*
 * Produces InvitationService for injection: get obtains the AuthManager from the provider at call
 * time and passes it to ServiceModule.provideInvitationService. Because the AuthManager is
 * resolved per call rather than at construction, the factory can be built before one is available.
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.invitation.InvitationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideInvitationServiceFactory
    implements Factory<InvitationService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvideInvitationServiceFactory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public InvitationService get() {
    return provideInvitationService(authManagerProvider.get());
  }

  public static ServiceModule_ProvideInvitationServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvideInvitationServiceFactory(authManagerProvider);
  }

  public static InvitationService provideInvitationService(AuthManager authManager) {
    // The provide result is checked for null and a NullPointerException is thrown if the module
    // returned none.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideInvitationService(authManager));
  }
}
