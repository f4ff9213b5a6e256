/*
 * Supplies GroupsService by calling ServiceModule.provideGroupsService with the AuthManager its
 * provider returns. Each get goes through the module anew, and create builds the same factory as
 * the constructor does.
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.groups.GroupsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideGroupsServiceFactory implements Factory<GroupsService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvideGroupsServiceFactory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public GroupsService get() {
    return provideGroupsService(authManagerProvider.get());
  }

  public static ServiceModule_ProvideGroupsServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvideGroupsServiceFactory(authManagerProvider);
  }

  public static GroupsService provideGroupsService(AuthManager authManager) {
    // A null from the module is rejected with NullPointerException rather than passed on.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideGroupsService(authManager));
  }
}
