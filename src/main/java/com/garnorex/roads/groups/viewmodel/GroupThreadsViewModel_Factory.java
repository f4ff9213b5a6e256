/*
 * Builds GroupThreadsViewModel instances for Dagger from five repository providers. create or the
 * constructor stores the providers. Each get call then asks every provider for a value and passes
 * the five results to newInstance, which calls the view model constructor directly. newInstance
 * can also be called on its own with ready-made repositories.
 */
package com.garnorex.roads.groups.viewmodel;

import com.garnorex.roads.backend.account.AccountRepository;
import com.garnorex.roads.backend.account.ProfileRepository;
import com.garnorex.roads.backend.groups.GroupsRepository;
import com.garnorex.roads.backend.invitation.InvitationRepository;
import com.garnorex.roads.backend.like.LikeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupThreadsViewModel_Factory implements Factory<GroupThreadsViewModel> {
  /**
   * The factory holds providers rather than repositories, so each get fetches its dependencies at
   * call time and the provider bindings decide whether they are fresh or shared.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<GroupsRepository> groupsRepositoryProvider;

  private final Provider<InvitationRepository> invitationRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  public GroupThreadsViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<InvitationRepository> invitationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.invitationRepositoryProvider = invitationRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
  }

  @Override
  public GroupThreadsViewModel get() {
    // Providers are queried in field order on every call, and each call builds a separate view
    // model, so two calls return two distinct objects even if their repositories are the same.
    return newInstance(accountRepositoryProvider.get(), groupsRepositoryProvider.get(), invitationRepositoryProvider.get(), profileRepositoryProvider.get(), likeRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor that does the same work, taking the five providers in
   * the same order.
   */
  public static GroupThreadsViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<InvitationRepository> invitationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider) {
    return new GroupThreadsViewModel_Factory(accountRepositoryProvider, groupsRepositoryProvider, invitationRepositoryProvider, profileRepositoryProvider, likeRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely: the caller passes the repositories, and they go straight to
   * the constructor in account, groups, invitation, profile, like order.
   */
  public static GroupThreadsViewModel newInstance(AccountRepository accountRepository,
      GroupsRepository groupsRepository, InvitationRepository invitationRepository,
      ProfileRepository profileRepository, LikeRepository likeRepository) {
    return new GroupThreadsViewModel(accountRepository, groupsRepository, invitationRepository, profileRepository, likeRepository);
  }
}
