/*
 * Forwards each create() call's Context and WorkerParameters to EditCommentWorker_Factory, which
 * supplies the CommentRepository and builds the worker. The static create() wraps a single
 * instance in an InstanceFactory, so the returned provider hands back that same object every time.
 */
package com.garnorex.roads.backend.comment;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EditCommentWorker_AssistedFactory_Impl implements EditCommentWorker_AssistedFactory {
  private final EditCommentWorker_Factory delegateFactory;

  EditCommentWorker_AssistedFactory_Impl(EditCommentWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditCommentWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<EditCommentWorker_AssistedFactory> create(
      EditCommentWorker_Factory delegateFactory) {
    return InstanceFactory.create(new EditCommentWorker_AssistedFactory_Impl(delegateFactory));
  }
}
