/*
 * Turns an AuthManager provider into FeedbackService instances: each get call looks up the
 * AuthManager and asks ServiceModule.provideFeedbackService for a service. The factory stores only
 * the provider, so the module is called again on every request.
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.feedback.FeedbackService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideFeedbackServiceFactory
    implements Factory<FeedbackService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvideFeedbackServiceFactory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public FeedbackService get() {
    return provideFeedbackService(authManagerProvider.get());
  }

  public static ServiceModule_ProvideFeedbackServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvideFeedbackServiceFactory(authManagerProvider);
  }

  public static FeedbackService provideFeedbackService(AuthManager authManager) {
    // NullPointerException is thrown here if the module yields null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFeedbackService(authManager));
  }
}
