/*
 * Builds EditCommentWorker from the caller's Context and WorkerParameters plus a CommentRepository
 * resolved from the stored provider. It does not implement Factory, because the worker needs
 * runtime arguments; EditCommentWorker_AssistedFactory_Impl supplies them.
 */
package com.garnorex.roads.backend.comment;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class EditCommentWorker_Factory {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public EditCommentWorker_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  /**
   * The repository is fetched once per worker built, so whether workers share it follows the
   * provider's scope.
   */
  public EditCommentWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, commentRepositoryProvider.get());
  }

  public static EditCommentWorker_Factory create(
      Provider<CommentRepository> commentRepositoryProvider) {
    return new EditCommentWorker_Factory(commentRepositoryProvider);
  }

  public static EditCommentWorker newInstance(Context context, WorkerParameters params,
      CommentRepository commentRepository) {
    return new EditCommentWorker(context, params, commentRepository);
  }
}
