/*
 * Declares the assisted factory Hilt uses to build EditCommentWorker from a Context and
 * WorkerParameters.
 */
package com.garnorex.roads.backend.comment;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface EditCommentWorker_AssistedFactory extends WorkerAssistedFactory<EditCommentWorker> {
}
