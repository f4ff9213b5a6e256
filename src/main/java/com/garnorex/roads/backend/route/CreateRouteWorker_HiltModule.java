/*
 * Registers CreateRouteWorker's assisted factory in the string-keyed map of worker factories, so
 * the worker can be found by class name.
 */
package com.garnorex.roads.backend.route;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CreateRouteWorker_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name. Renaming or moving the class
   * without changing it leaves the worker unresolvable.
   */
  @Binds
  @IntoMap
  @StringKey("com.garnorex.roads.backend.route.CreateRouteWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(CreateRouteWorker_AssistedFactory factory);
}
