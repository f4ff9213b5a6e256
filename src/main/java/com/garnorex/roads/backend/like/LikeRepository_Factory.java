/*
 * Builds LikeRepository instances on request. get() asks the stored provider for a LikeService and
 * passes it to newInstance, which calls the constructor, so each get() returns a new repository.
 */
package com.garnorex.roads.backend.like;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeRepository_Factory implements Factory<LikeRepository> {
  private final Provider<LikeService> likeServiceProvider;

  public LikeRepository_Factory(Provider<LikeService> likeServiceProvider) {
    this.likeServiceProvider = likeServiceProvider;
  }

  @Override
  public LikeRepository get() {
    // The service is fetched on every call rather than once when the factory is built.
    return newInstance(likeServiceProvider.get());
  }

  public static LikeRepository_Factory create(Provider<LikeService> likeServiceProvider) {
    return new LikeRepository_Factory(likeServiceProvider);
  }

  public static LikeRepository newInstance(LikeService likeService) {
    return new LikeRepository(likeService);
  }
}
