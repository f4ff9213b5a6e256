/*
 * Adds the EditCommentWorker assisted factory to a Dagger map under the worker's fully qualified
 * class name, so a lookup by that name finds it.
 */
package com.garnorex.roads.backend.comment;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface EditCommentWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.garnorex.roads.backend.comment.EditCommentWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      EditCommentWorker_AssistedFactory factory);
}
