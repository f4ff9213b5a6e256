/*
 * Implements the CreateRouteByProposalWorker assisted-factory contract by delegating
 * create(Context, WorkerParameters) to a CreateRouteByProposalWorker_Factory, which supplies the
 * remaining injected dependency.
 */
package com.garnorex.roads.backend.route;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CreateRouteByProposalWorker_AssistedFactory_Impl implements CreateRouteByProposalWorker_AssistedFactory {
  private final CreateRouteByProposalWorker_Factory delegateFactory;

  CreateRouteByProposalWorker_AssistedFactory_Impl(
      CreateRouteByProposalWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateRouteByProposalWorker create(Context context, WorkerParameters parameters) {
    // The caller's context and parameters are forwarded as is, and the delegate adds the
    // RouteProposalRepository.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<CreateRouteByProposalWorker_AssistedFactory> create(
      CreateRouteByProposalWorker_Factory delegateFactory) {
    // The provider returned here always hands out this one wrapped instance, because
    // InstanceFactory holds a fixed object.
    return InstanceFactory.create(new CreateRouteByProposalWorker_AssistedFactory_Impl(delegateFactory));
  }
}
