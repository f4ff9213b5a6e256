/*
 * Registers PictureUploadWorker's assisted factory in a string-keyed map of worker factories, so
 * the worker can be looked up by class name.
 */
package com.garnorex.roads.backend.picture;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PictureUploadWorker_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name. Moving or renaming the class
   * without updating it leaves the worker unresolvable.
   */
  @Binds
  @IntoMap
  @StringKey("com.garnorex.roads.backend.picture.PictureUploadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(PictureUploadWorker_AssistedFactory factory);
}
