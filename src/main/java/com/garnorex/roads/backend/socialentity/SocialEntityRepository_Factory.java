/*
 * Produces SocialEntityRepository instances by taking a SocialEntityService from a held provider
 * whenever get runs and passing it to the repository constructor through newInstance.
 */
package com.garnorex.roads.backend.socialentity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialEntityRepository_Factory implements Factory<SocialEntityRepository> {
  private final Provider<SocialEntityService> socialEntityServiceProvider;

  public SocialEntityRepository_Factory(
      Provider<SocialEntityService> socialEntityServiceProvider) {
    this.socialEntityServiceProvider = socialEntityServiceProvider;
  }

  @Override
  public SocialEntityRepository get() {
    return newInstance(socialEntityServiceProvider.get());
  }

  /**
   * Only wraps the provider; no SocialEntityService is requested until get is called on the
   * returned factory.
   */
  public static SocialEntityRepository_Factory create(
      Provider<SocialEntityService> socialEntityServiceProvider) {
    return new SocialEntityRepository_Factory(socialEntityServiceProvider);
  }

  /**
   * Lets code that already holds a service build the repository directly, skipping the provider.
   */
  public static SocialEntityRepository newInstance(SocialEntityService socialEntityService) {
    return new SocialEntityRepository(socialEntityService);
  }
}
