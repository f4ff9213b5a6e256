/*
 * Supplies NotificationCenterViewModel instances by pairing an InvitationRepository with a
 * SystemNotificationManager. Both Providers are stored at construction. get resolves them and
 * forwards the results to newInstance, and create is the static way to build the factory. The
 * invitation repository comes first and the manager second in every constructor, method and call
 * here.
 */
package com.garnorex.roads.notification.viewmodel;

import com.garnorex.roads.backend.invitation.InvitationRepository;
import com.garnorex.roads.notification.SystemNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCenterViewModel_Factory implements Factory<NotificationCenterViewModel> {
  private final Provider<InvitationRepository> invitationRepositoryProvider;

  private final Provider<SystemNotificationManager> systemNotificationManagerProvider;

  public NotificationCenterViewModel_Factory(
      Provider<InvitationRepository> invitationRepositoryProvider,
      Provider<SystemNotificationManager> systemNotificationManagerProvider) {
    this.invitationRepositoryProvider = invitationRepositoryProvider;
    this.systemNotificationManagerProvider = systemNotificationManagerProvider;
  }

  @Override
  public NotificationCenterViewModel get() {
    // Both providers are resolved on every get, invitation repository first, so each call yields a
    // new view model.
    return newInstance(invitationRepositoryProvider.get(), systemNotificationManagerProvider.get());
  }

  public static NotificationCenterViewModel_Factory create(
      Provider<InvitationRepository> invitationRepositoryProvider,
      Provider<SystemNotificationManager> systemNotificationManagerProvider) {
    return new NotificationCenterViewModel_Factory(invitationRepositoryProvider, systemNotificationManagerProvider);
  }

  public static NotificationCenterViewModel newInstance(
      InvitationRepository invitationRepository,
      SystemNotificationManager systemNotificationManager) {
    // The argument order must match the view model constructor; a swap would fail to compile only
    // because the two types differ.
    return new NotificationCenterViewModel(invitationRepository, systemNotificationManager);
  }
}
