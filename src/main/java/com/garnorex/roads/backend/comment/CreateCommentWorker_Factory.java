/*
 * Builds CreateCommentWorker from two kinds of arguments: the Context and WorkerParameters come
 * from the caller at work time, while the CommentRepository comes from the stored provider. It
 * does not implement Factory, because it has no no-argument get();
 * CreateCommentWorker_AssistedFactory_Impl calls it instead.
 */
package com.garnorex.roads.backend.comment;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class CreateCommentWorker_Factory {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public CreateCommentWorker_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  public CreateCommentWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, commentRepositoryProvider.get());
  }

  public static CreateCommentWorker_Factory create(
      Provider<CommentRepository> commentRepositoryProvider) {
    return new CreateCommentWorker_Factory(commentRepositoryProvider);
  }

  public static CreateCommentWorker newInstance(Context context, WorkerParameters params,
      CommentRepository commentRepository) {
    return new CreateCommentWorker(context, params, commentRepository);
  }
}
