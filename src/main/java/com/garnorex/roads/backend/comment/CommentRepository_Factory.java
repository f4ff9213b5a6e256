/*
 * Supplies CommentRepository objects: get() resolves a CommentService through the stored provider
 * and passes it to newInstance. CreateCommentWorker_Factory and EditCommentWorker_Factory each
 * hold a provider of this repository and request it when they build a worker.
 */
package com.garnorex.roads.backend.comment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentRepository_Factory implements Factory<CommentRepository> {
  private final Provider<CommentService> commentServiceProvider;

  public CommentRepository_Factory(Provider<CommentService> commentServiceProvider) {
    this.commentServiceProvider = commentServiceProvider;
  }

  @Override
  public CommentRepository get() {
    return newInstance(commentServiceProvider.get());
  }

  public static CommentRepository_Factory create(
      Provider<CommentService> commentServiceProvider) {
    return new CommentRepository_Factory(commentServiceProvider);
  }

  public static CommentRepository newInstance(CommentService commentService) {
    return new CommentRepository(commentService);
  }
}
