/*
 * Makes FeedbackModalViewModel instances for Dagger. get obtains a FeedbackRepository from the
 * held provider and passes it into the constructor.
 */
package com.garnorex.roads.setting.feedback;

import com.garnorex.roads.backend.feedback.FeedbackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackModalViewModel_Factory implements Factory<FeedbackModalViewModel> {
  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  public FeedbackModalViewModel_Factory(
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  @Override
  public FeedbackModalViewModel get() {
    // The provider is asked on each call, so two view models share one repository only if its
    // binding is scoped that way.
    return newInstance(feedbackRepositoryProvider.get());
  }

  /**
   * Stores the provider without resolving it.
   */
  public static FeedbackModalViewModel_Factory create(
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    return new FeedbackModalViewModel_Factory(feedbackRepositoryProvider);
  }

  /**
   * Builds the view model directly when a FeedbackRepository is already available, bypassing any
   * provider.
   */
  public static FeedbackModalViewModel newInstance(FeedbackRepository feedbackRepository) {
    return new FeedbackModalViewModel(feedbackRepository);
  }
}
