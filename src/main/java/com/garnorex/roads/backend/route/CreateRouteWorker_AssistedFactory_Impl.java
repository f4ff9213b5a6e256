/*
 * Implements the CreateRouteWorker assisted-factory contract by forwarding create(Context,
 * WorkerParameters) to a CreateRouteWorker_Factory, which adds the injected RouteRepository.
 */
package com.garnorex.roads.backend.route;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CreateRouteWorker_AssistedFactory_Impl implements CreateRouteWorker_AssistedFactory {
  private final CreateRouteWorker_Factory delegateFactory;

  CreateRouteWorker_AssistedFactory_Impl(CreateRouteWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateRouteWorker create(Context context, WorkerParameters parameters) {
    // Context and parameters pass straight through, and no other state is kept here.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<CreateRouteWorker_AssistedFactory> create(
      CreateRouteWorker_Factory delegateFactory) {
    // InstanceFactory wraps this one object, so each get() on the returned provider returns the
    // same instance.
    return InstanceFactory.create(new CreateRouteWorker_AssistedFactory_Impl(delegateFactory));
  }
}
