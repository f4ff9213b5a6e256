/*
 * Builds CreateRouteWorker objects. get() combines the caller's Context and WorkerParameters with
 * a RouteRepository fetched from the stored provider and passes them to newInstance, which calls
 * the worker constructor. UpdateRouteWorker_Factory takes a provider of the same RouteRepository
 * type.
 */
package com.garnorex.roads.backend.route;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class CreateRouteWorker_Factory {
  private final Provider<RouteRepository> routeRepositoryProvider;

  public CreateRouteWorker_Factory(Provider<RouteRepository> routeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  public CreateRouteWorker get(Context appContext, WorkerParameters params) {
    // The repository is resolved at the moment each worker is built.
    return newInstance(appContext, params, routeRepositoryProvider.get());
  }

  public static CreateRouteWorker_Factory create(
      Provider<RouteRepository> routeRepositoryProvider) {
    return new CreateRouteWorker_Factory(routeRepositoryProvider);
  }

  public static CreateRouteWorker newInstance(Context appContext, WorkerParameters params,
      RouteRepository routeRepository) {
    return new CreateRouteWorker(appContext, params, routeRepository);
  }
}
