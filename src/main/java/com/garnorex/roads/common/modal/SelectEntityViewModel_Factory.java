/*
 * Supplies SelectEntityViewModel instances for Dagger. The factory stores providers for a
 * ProfileRepository and a GroupsRepository. Each get call fetches one instance from each provider
 * and passes them to newInstance, which constructs a new view model. The static create and
 * newInstance methods let callers skip the constructor or get.
 */
package com.garnorex.roads.common.modal;

import com.garnorex.roads.backend.account.ProfileRepository;
import com.garnorex.roads.backend.groups.GroupsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectEntityViewModel_Factory implements Factory<SelectEntityViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<GroupsRepository> groupsRepositoryProvider;

  public SelectEntityViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
  }

  @Override
  public SelectEntityViewModel get() {
    // The profile repository is fetched before the groups repository, in the same order as the
    // view model's constructor parameters.
    return newInstance(profileRepositoryProvider.get(), groupsRepositoryProvider.get());
  }

  public static SelectEntityViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider) {
    return new SelectEntityViewModel_Factory(profileRepositoryProvider, groupsRepositoryProvider);
  }

  /**
   * Argument order must match SelectEntityViewModel's constructor: profile repository first, then
   * groups repository.
   */
  public static SelectEntityViewModel newInstance(ProfileRepository profileRepository,
      GroupsRepository groupsRepository) {
    return new SelectEntityViewModel(profileRepository, groupsRepository);
  }
}
