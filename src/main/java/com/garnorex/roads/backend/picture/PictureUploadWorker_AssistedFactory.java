package com.garnorex.roads.backend.picture;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Contract for building a PictureUploadWorker from a Context and WorkerParameters supplied at run
 * time.
 */
@AssistedFactory
public interface PictureUploadWorker_AssistedFactory extends WorkerAssistedFactory<PictureUploadWorker> {
}
