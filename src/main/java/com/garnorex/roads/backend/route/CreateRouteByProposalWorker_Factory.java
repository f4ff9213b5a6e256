/*
 * Builds CreateRouteByProposalWorker objects from two caller-supplied values and one injected
 * value. get() takes the Context and WorkerParameters from its caller, asks the stored provider
 * for a RouteProposalRepository, and passes all three to newInstance, which runs the worker
 * constructor. It is not a plain Factory because the worker needs those run-time arguments.
 */
package com.garnorex.roads.backend.route;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class CreateRouteByProposalWorker_Factory {
  private final Provider<RouteProposalRepository> routeProposalRepositoryProvider;

  public CreateRouteByProposalWorker_Factory(
      Provider<RouteProposalRepository> routeProposalRepositoryProvider) {
    this.routeProposalRepositoryProvider = routeProposalRepositoryProvider;
  }

  public CreateRouteByProposalWorker get(Context appContext, WorkerParameters params) {
    // The repository is fetched fresh from the provider for each worker built.
    return newInstance(appContext, params, routeProposalRepositoryProvider.get());
  }

  public static CreateRouteByProposalWorker_Factory create(
      Provider<RouteProposalRepository> routeProposalRepositoryProvider) {
    return new CreateRouteByProposalWorker_Factory(routeProposalRepositoryProvider);
  }

  /**
   * Parameter order mirrors the worker constructor: context, parameters, then repository.
   */
  public static CreateRouteByProposalWorker newInstance(Context appContext, WorkerParameters params,
      RouteProposalRepository routeProposalRepository) {
    return new CreateRouteByProposalWorker(appContext, params, routeProposalRepository);
  }
}
