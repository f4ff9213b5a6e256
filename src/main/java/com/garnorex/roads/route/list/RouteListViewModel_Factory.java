/*
 * Creates RouteListViewModel for Dagger from three providers, for routes, accounts and shares. The
 * providers are kept from construction; each get pulls one value from each and passes them to
 * newInstance in that fixed order. newInstance can also be called with repositories directly,
 * skipping the providers.
 */
package com.garnorex.roads.route.list;

import com.garnorex.roads.backend.account.AccountRepository;
import com.garnorex.roads.backend.route.RouteRepository;
import com.garnorex.roads.backend.share.ShareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteListViewModel_Factory implements Factory<RouteListViewModel> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ShareRepository> shareRepositoryProvider;

  /**
   * Stores the providers without calling them, so no repository is created until a view model is
   * requested.
   */
  public RouteListViewModel_Factory(Provider<RouteRepository> routeRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ShareRepository> shareRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
  }

  @Override
  public RouteListViewModel get() {
    // Arguments are fetched in constructor order: route, then account, then share repository;
    // swapping them would not compile, since the types differ.
    return newInstance(routeRepositoryProvider.get(), accountRepositoryProvider.get(), shareRepositoryProvider.get());
  }

  /**
   * Returns a new factory per call, as each holds its own three providers.
   */
  public static RouteListViewModel_Factory create(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ShareRepository> shareRepositoryProvider) {
    return new RouteListViewModel_Factory(routeRepositoryProvider, accountRepositoryProvider, shareRepositoryProvider);
  }

  /**
   * Plain construction path; the repositories come straight from the caller.
   */
  public static RouteListViewModel newInstance(RouteRepository routeRepository,
      AccountRepository accountRepository, ShareRepository shareRepository) {
    return new RouteListViewModel(routeRepository, accountRepository, shareRepository);
  }
}
