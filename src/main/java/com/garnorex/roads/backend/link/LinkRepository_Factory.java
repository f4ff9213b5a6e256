/*
 * Supplies LinkRepository objects to the dependency graph. get() resolves a LinkService through
 * the provider held since construction and passes it to newInstance, which calls the constructor,
 * so each get() yields a fresh repository.
 */
package com.garnorex.roads.backend.link;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkRepository_Factory implements Factory<LinkRepository> {
  private final Provider<LinkService> linkServiceProvider;

  public LinkRepository_Factory(Provider<LinkService> linkServiceProvider) {
    this.linkServiceProvider = linkServiceProvider;
  }

  @Override
  public LinkRepository get() {
    // The provider is consulted on each call, so whether repositories share one LinkService
    // depends on how that service is bound.
    return newInstance(linkServiceProvider.get());
  }

  public static LinkRepository_Factory create(Provider<LinkService> linkServiceProvider) {
    return new LinkRepository_Factory(linkServiceProvider);
  }

  public static LinkRepository newInstance(LinkService linkService) {
    return new LinkRepository(linkService);
  }
}
