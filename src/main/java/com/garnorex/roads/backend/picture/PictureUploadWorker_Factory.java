/*
 * Builds PictureUploadWorker objects by mixing caller-supplied and injected arguments. get()
 * receives the Context and WorkerParameters from its caller, fetches a PictureRepository from the
 * stored provider, and passes all three to newInstance, which calls the worker constructor. It
 * does not implement Factory, because the worker cannot be built from injected values alone.
 */
package com.garnorex.roads.backend.picture;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class PictureUploadWorker_Factory {
  private final Provider<PictureRepository> pictureRepositoryProvider;

  public PictureUploadWorker_Factory(Provider<PictureRepository> pictureRepositoryProvider) {
    this.pictureRepositoryProvider = pictureRepositoryProvider;
  }

  public PictureUploadWorker get(Context appContext, WorkerParameters params) {
    // The repository is resolved per worker, at the moment the worker is built.
    return newInstance(appContext, params, pictureRepositoryProvider.get());
  }

  public static PictureUploadWorker_Factory create(
      Provider<PictureRepository> pictureRepositoryProvider) {
    return new PictureUploadWorker_Factory(pictureRepositoryProvider);
  }

  public static PictureUploadWorker newInstance(Context appContext, WorkerParameters params,
      PictureRepository pictureRepository) {
    return new PictureUploadWorker(appContext, params, pictureRepository);
  }
}
