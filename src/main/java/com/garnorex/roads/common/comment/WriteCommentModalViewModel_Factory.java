/*
 * Builds WriteCommentModalViewModel instances from five repository providers: account, comment,
 * groups, reporting and like. The constructor and create only store the providers. Each get call
 * resolves all five, in that order, and passes the results to newInstance, which calls the view
 * model constructor. newInstance is also usable directly by callers that already hold the
 * repositories.
 */
package com.garnorex.roads.common.comment;

import com.garnorex.roads.backend.account.AccountRepository;
import com.garnorex.roads.backend.comment.CommentRepository;
import com.garnorex.roads.backend.groups.GroupsRepository;
import com.garnorex.roads.backend.like.LikeRepository;
import com.garnorex.roads.backend.report.ReportingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stateless apart from the five final providers, so one factory can be reused for any number of
 * get calls.
 */
public final class WriteCommentModalViewModel_Factory implements Factory<WriteCommentModalViewModel> {
  /**
   * Each provider field is set once in the constructor and never changes.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<GroupsRepository> groupsRepositoryProvider;

  private final Provider<ReportingRepository> reportingRepositoryProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  /**
   * Nothing is resolved here; the repositories are only requested when get runs.
   */
  public WriteCommentModalViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<ReportingRepository> reportingRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.reportingRepositoryProvider = reportingRepositoryProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
  }

  @Override
  public WriteCommentModalViewModel get() {
    // Arguments are evaluated left to right, so the account repository is requested first and the
    // like repository last; an exception from any provider stops construction before later
    // providers are called.
    return newInstance(accountRepositoryProvider.get(), commentRepositoryProvider.get(), groupsRepositoryProvider.get(), reportingRepositoryProvider.get(), likeRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor, kept as a static entry point; the parameter order must match
   * the constructor exactly because all five types differ only by position in the call.
   */
  public static WriteCommentModalViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<ReportingRepository> reportingRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider) {
    return new WriteCommentModalViewModel_Factory(accountRepositoryProvider, commentRepositoryProvider, groupsRepositoryProvider, reportingRepositoryProvider, likeRepositoryProvider);
  }

  /**
   * Parameter order mirrors the WriteCommentModalViewModel constructor, so reordering either one
   * here requires the same change in get.
   */
  public static WriteCommentModalViewModel newInstance(AccountRepository accountRepository,
      CommentRepository commentRepository, GroupsRepository groupsRepository,
      ReportingRepository reportingRepository, LikeRepository likeRepository) {
    return new WriteCommentModalViewModel(accountRepository, commentRepository, groupsRepository, reportingRepository, likeRepository);
  }
}
