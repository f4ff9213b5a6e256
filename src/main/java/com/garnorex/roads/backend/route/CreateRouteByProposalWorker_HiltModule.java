/*
 * Adds CreateRouteByProposalWorker's assisted factory to the string-keyed map of worker factories,
 * making the worker resolvable by its class name.
 */
package com.garnorex.roads.backend.route;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CreateRouteByProposalWorker_HiltModule {
  /**
   * This key must match the worker's fully qualified class name. A rename or package move without
   * updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garnorex.roads.backend.route.CreateRouteByProposalWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      CreateRouteByProposalWorker_AssistedFactory factory);
}
