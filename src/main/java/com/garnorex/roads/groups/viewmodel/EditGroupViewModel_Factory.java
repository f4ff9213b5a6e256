/*
 * Builds EditGroupViewModel instances for Dagger from three injected providers: account, groups
 * and the map repository. get draws one value from each provider and hands them, in constructor
 * order, to newInstance. The static create wraps a set of providers in a new factory, and
 * newInstance builds the view model directly from ready dependencies.
 */
package com.garnorex.roads.groups.viewmodel;

import com.garnorex.roads.backend.account.AccountRepository;
import com.garnorex.roads.backend.groups.GroupsRepository;
import com.garnorex.roads.backend.mapbox.MapboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditGroupViewModel_Factory implements Factory<EditGroupViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<GroupsRepository> groupsRepositoryProvider;

  private final Provider<MapboxRepository> mapboxRepositoryProvider;

  public EditGroupViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<MapboxRepository> mapboxRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.mapboxRepositoryProvider = mapboxRepositoryProvider;
  }

  @Override
  public EditGroupViewModel get() {
    // Every call asks all three providers again, so the same or new repository objects come back
    // depending on how each provider is scoped.
    return newInstance(accountRepositoryProvider.get(), groupsRepositoryProvider.get(), mapboxRepositoryProvider.get());
  }

  public static EditGroupViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<MapboxRepository> mapboxRepositoryProvider) {
    return new EditGroupViewModel_Factory(accountRepositoryProvider, groupsRepositoryProvider, mapboxRepositoryProvider);
  }

  /**
   * No checks here; the arguments go straight to the constructor.
   */
  public static EditGroupViewModel newInstance(AccountRepository accountRepository,
      GroupsRepository groupsRepository, MapboxRepository mapboxRepository) {
    return new EditGroupViewModel(accountRepository, groupsRepository, mapboxRepository);
  }
}
