/*
 * Builds UpdateRouteWorker objects. get() joins the caller's Context and WorkerParameters with a
 * RouteRepository fetched from the stored provider and passes them to newInstance, which calls the
 * worker constructor. Its wiring matches CreateRouteWorker_Factory, including the repository type.
 */
package com.garnorex.roads.backend.route;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class UpdateRouteWorker_Factory {
  private final Provider<RouteRepository> routeRepositoryProvider;

  public UpdateRouteWorker_Factory(Provider<RouteRepository> routeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  public UpdateRouteWorker get(Context appContext, WorkerParameters params) {
    // The repository is obtained per worker, at build time rather than at factory creation.
    return newInstance(appContext, params, routeRepositoryProvider.get());
  }

  public static UpdateRouteWorker_Factory create(
      Provider<RouteRepository> routeRepositoryProvider) {
    return new UpdateRouteWorker_Factory(routeRepositoryProvider);
  }

  public static UpdateRouteWorker newInstance(Context appContext, WorkerParameters params,
      RouteRepository routeRepository) {
    return new UpdateRouteWorker(appContext, params, routeRepository);
  }
}
