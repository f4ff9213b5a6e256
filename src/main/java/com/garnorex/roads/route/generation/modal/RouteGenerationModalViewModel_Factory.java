/*
 * Builds RouteGenerationModalViewModel instances for Dagger from a PictureRepository provider and
 * a RouteProposalRepository provider. The constructor stores both providers, and get draws one
 * value from each before handing both to newInstance.
 */
package com.garnorex.roads.route.generation.modal;

import com.garnorex.roads.backend.picture.PictureRepository;
import com.garnorex.roads.backend.route.RouteProposalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteGenerationModalViewModel_Factory implements Factory<RouteGenerationModalViewModel> {
  private final Provider<PictureRepository> pictureRepositoryProvider;

  private final Provider<RouteProposalRepository> routeProposalRepositoryProvider;

  public RouteGenerationModalViewModel_Factory(
      Provider<PictureRepository> pictureRepositoryProvider,
      Provider<RouteProposalRepository> routeProposalRepositoryProvider) {
    this.pictureRepositoryProvider = pictureRepositoryProvider;
    this.routeProposalRepositoryProvider = routeProposalRepositoryProvider;
  }

  @Override
  public RouteGenerationModalViewModel get() {
    // Both providers are queried on every call and a new view model is returned each time, because
    // this factory keeps no instance of its own.
    return newInstance(pictureRepositoryProvider.get(), routeProposalRepositoryProvider.get());
  }

  public static RouteGenerationModalViewModel_Factory create(
      Provider<PictureRepository> pictureRepositoryProvider,
      Provider<RouteProposalRepository> routeProposalRepositoryProvider) {
    return new RouteGenerationModalViewModel_Factory(pictureRepositoryProvider, routeProposalRepositoryProvider);
  }

  public static RouteGenerationModalViewModel newInstance(PictureRepository pictureRepository,
      RouteProposalRepository routeProposalRepository) {
    // The picture repository comes first, then the proposal repository, matching the view model's
    // constructor.
    return new RouteGenerationModalViewModel(pictureRepository, routeProposalRepository);
  }
}
