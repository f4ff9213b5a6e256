package com.garnorex.roads.backend.route;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Contract for building an UpdateRouteWorker from a run-time Context and WorkerParameters.
 */
@AssistedFactory
public interface UpdateRouteWorker_AssistedFactory extends WorkerAssistedFactory<UpdateRouteWorker> {
}
