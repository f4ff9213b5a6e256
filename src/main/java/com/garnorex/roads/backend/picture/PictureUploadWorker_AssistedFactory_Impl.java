/*
 * Implements the PictureUploadWorker assisted-factory contract by forwarding create(Context,
 * WorkerParameters) to a PictureUploadWorker_Factory, which adds the repository from its own
 * provider.
 */
package com.garnorex.roads.backend.picture;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PictureUploadWorker_AssistedFactory_Impl implements PictureUploadWorker_AssistedFactory {
  private final PictureUploadWorker_Factory delegateFactory;

  PictureUploadWorker_AssistedFactory_Impl(PictureUploadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PictureUploadWorker create(Context context, WorkerParameters parameters) {
    // The context and parameters pass through unchanged. Only the repository comes from the
    // injected side.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<PictureUploadWorker_AssistedFactory> create(
      PictureUploadWorker_Factory delegateFactory) {
    // InstanceFactory wraps this single object, so each get() on the returned provider yields the
    // same assisted factory.
    return InstanceFactory.create(new PictureUploadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
