/*
 * Builds ShareRepository objects on demand. Each get call pulls a ShareService from the stored
 * provider and hands it to newInstance, which calls the ShareRepository constructor.
 */
package com.garnorex.roads.backend.share;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareRepository_Factory implements Factory<ShareRepository> {
  private final Provider<ShareService> shareServiceProvider;

  public ShareRepository_Factory(Provider<ShareService> shareServiceProvider) {
    this.shareServiceProvider = shareServiceProvider;
  }

  @Override
  public ShareRepository get() {
    // The provider is asked again on every call, so whether repositories share one ShareService
    // depends only on how that provider is scoped.
    return newInstance(shareServiceProvider.get());
  }

  public static ShareRepository_Factory create(Provider<ShareService> shareServiceProvider) {
    return new ShareRepository_Factory(shareServiceProvider);
  }

  public static ShareRepository newInstance(ShareService shareService) {
    return new ShareRepository(shareService);
  }
}
