/*
 * Implements the UpdateRouteWorker assisted-factory contract by forwarding create(Context,
 * WorkerParameters) to an UpdateRouteWorker_Factory, which supplies the injected RouteRepository.
 */
package com.garnorex.roads.backend.route;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UpdateRouteWorker_AssistedFactory_Impl implements UpdateRouteWorker_AssistedFactory {
  private final UpdateRouteWorker_Factory delegateFactory;

  UpdateRouteWorker_AssistedFactory_Impl(UpdateRouteWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpdateRouteWorker create(Context context, WorkerParameters parameters) {
    // The caller's context and parameters are forwarded unchanged. This class adds nothing of its
    // own.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<UpdateRouteWorker_AssistedFactory> create(
      UpdateRouteWorker_Factory delegateFactory) {
    // InstanceFactory holds this single object, so the returned provider yields the same assisted
    // factory on every get().
    return InstanceFactory.create(new UpdateRouteWorker_AssistedFactory_Impl(delegateFactory));
  }
}
