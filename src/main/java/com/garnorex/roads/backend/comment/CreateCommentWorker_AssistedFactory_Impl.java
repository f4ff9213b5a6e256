/*
 * Implements the assisted factory by forwarding the runtime Context and WorkerParameters to
 * CreateCommentWorker_Factory, which adds the injected CommentRepository. The static create()
 * wraps one instance in an InstanceFactory, so the returned provider hands back that same object
 * on every request.
 */
package com.garnorex.roads.backend.comment;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CreateCommentWorker_AssistedFactory_Impl implements CreateCommentWorker_AssistedFactory {
  private final CreateCommentWorker_Factory delegateFactory;

  CreateCommentWorker_AssistedFactory_Impl(CreateCommentWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateCommentWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<CreateCommentWorker_AssistedFactory> create(
      CreateCommentWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CreateCommentWorker_AssistedFactory_Impl(delegateFactory));
  }
}
