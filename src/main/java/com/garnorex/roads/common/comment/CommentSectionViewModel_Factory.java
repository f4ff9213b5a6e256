/*
 * Builds CommentSectionViewModel instances from two providers. Each get call draws a
 * CommentRepository and a LikeRepository, then passes them to newInstance, which calls the view
 * model constructor. create wraps the providers without resolving them, and newInstance serves
 * callers that already hold both repositories.
 */
package com.garnorex.roads.common.comment;

import com.garnorex.roads.backend.comment.CommentRepository;
import com.garnorex.roads.backend.like.LikeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentSectionViewModel_Factory implements Factory<CommentSectionViewModel> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  /**
   * Stores the providers only; neither repository is created until get runs.
   */
  public CommentSectionViewModel_Factory(Provider<CommentRepository> commentRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
  }

  @Override
  public CommentSectionViewModel get() {
    // Java evaluates the arguments left to right, so the comment repository is requested before
    // the like repository on each call.
    return newInstance(commentRepositoryProvider.get(), likeRepositoryProvider.get());
  }

  public static CommentSectionViewModel_Factory create(
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider) {
    return new CommentSectionViewModel_Factory(commentRepositoryProvider, likeRepositoryProvider);
  }

  /**
   * Parameter order mirrors the CommentSectionViewModel constructor, comment repository first,
   * like repository second.
   */
  public static CommentSectionViewModel newInstance(CommentRepository commentRepository,
      LikeRepository likeRepository) {
    return new CommentSectionViewModel(commentRepository, likeRepository);
  }
}
