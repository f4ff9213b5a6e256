/*
 * Supplies FeedbackRepository objects from two providers, a LogManager and a FeedbackService. Each
 * get() resolves both and passes them to newInstance in the order the constructor takes them.
 */
package com.garnorex.roads.backend.feedback;

import com.garnorex.roads.common.logging.LogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackRepository_Factory implements Factory<FeedbackRepository> {
  private final Provider<LogManager> logManagerProvider;

  /**
   * Kept as a provider, so a fresh lookup happens on each get() rather than once at construction.
   */
  private final Provider<FeedbackService> feedbackServiceProvider;

  public FeedbackRepository_Factory(Provider<LogManager> logManagerProvider,
      Provider<FeedbackService> feedbackServiceProvider) {
    this.logManagerProvider = logManagerProvider;
    this.feedbackServiceProvider = feedbackServiceProvider;
  }

  @Override
  public FeedbackRepository get() {
    // Resolves the logger before the service, matching the constructor's parameter order of logger
    // first, then service.
    return newInstance(logManagerProvider.get(), feedbackServiceProvider.get());
  }

  public static FeedbackRepository_Factory create(Provider<LogManager> logManagerProvider,
      Provider<FeedbackService> feedbackServiceProvider) {
    return new FeedbackRepository_Factory(logManagerProvider, feedbackServiceProvider);
  }

  public static FeedbackRepository newInstance(LogManager logManager,
      FeedbackService feedbackService) {
    return new FeedbackRepository(logManager, feedbackService);
  }
}
