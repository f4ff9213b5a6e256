/*
 * Yields CommentService for injection by passing the AuthManager from its provider to
 * ServiceModule.provideCommentService on every get call. No result is kept between calls, and the
 * static create helper simply wraps the constructor.
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.comment.CommentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideCommentServiceFactory
    implements Factory<CommentService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvideCommentServiceFactory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public CommentService get() {
    return provideCommentService(authManagerProvider.get());
  }

  public static ServiceModule_ProvideCommentServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvideCommentServiceFactory(authManagerProvider);
  }

  public static CommentService provideCommentService(AuthManager authManager) {
    // Fails with NullPointerException when the module returns null, so a CommentService is never
    // injected as null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCommentService(authManager));
  }
}
