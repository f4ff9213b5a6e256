/*
 * Supplies GroupsRepository objects to Dagger: create() stores a GroupsService provider, and each
 * get() resolves a service from it and hands it to newInstance, which calls the constructor.
 */
package com.garnorex.roads.backend.groups;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsRepository_Factory implements Factory<GroupsRepository> {
  private final Provider<GroupsService> groupsServiceProvider;

  public GroupsRepository_Factory(Provider<GroupsService> groupsServiceProvider) {
    this.groupsServiceProvider = groupsServiceProvider;
  }

  @Override
  public GroupsRepository get() {
    return newInstance(groupsServiceProvider.get());
  }

  public static GroupsRepository_Factory create(
      Provider<GroupsService> groupsServiceProvider) {
    return new GroupsRepository_Factory(groupsServiceProvider);
  }

  /**
   * Static entry point that skips the provider when a GroupsService is already in hand.
   */
  public static GroupsRepository newInstance(GroupsService groupsService) {
    return new GroupsRepository(groupsService);
  }
}
