/*
 * Supplies InvitationRepository objects: each get() asks the stored provider for an
 * InvitationService and passes it to newInstance, which calls the constructor.
 */
package com.garnorex.roads.backend.invitation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitationRepository_Factory implements Factory<InvitationRepository> {
  private final Provider<InvitationService> invitationServiceProvider;

  /**
   * Keeps the provider rather than a service, so resolution is put off until an instance is
   * actually requested.
   */
  public InvitationRepository_Factory(Provider<InvitationService> invitationServiceProvider) {
    this.invitationServiceProvider = invitationServiceProvider;
  }

  @Override
  public InvitationRepository get() {
    // If the provider throws, the exception propagates and no repository is built.
    return newInstance(invitationServiceProvider.get());
  }

  public static InvitationRepository_Factory create(
      Provider<InvitationService> invitationServiceProvider) {
    return new InvitationRepository_Factory(invitationServiceProvider);
  }

  public static InvitationRepository newInstance(InvitationService invitationService) {
    return new InvitationRepository(invitationService);
  }
}
