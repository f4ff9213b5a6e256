/*
 * Creates LinkPreviewItemViewModel objects for injection. get pulls a LinkRepository from the
 * stored provider and passes it to newInstance, which calls the view model constructor.
 */
package com.garnorex.roads.common.comment;

import com.garnorex.roads.backend.link.LinkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkPreviewItemViewModel_Factory implements Factory<LinkPreviewItemViewModel> {
  private final Provider<LinkRepository> linkRepositoryProvider;

  public LinkPreviewItemViewModel_Factory(Provider<LinkRepository> linkRepositoryProvider) {
    this.linkRepositoryProvider = linkRepositoryProvider;
  }

  @Override
  public LinkPreviewItemViewModel get() {
    // Every call resolves the provider and builds a new view model.
    return newInstance(linkRepositoryProvider.get());
  }

  /**
   * Wraps the provider without resolving it; the repository is obtained later, inside get.
   */
  public static LinkPreviewItemViewModel_Factory create(
      Provider<LinkRepository> linkRepositoryProvider) {
    return new LinkPreviewItemViewModel_Factory(linkRepositoryProvider);
  }

  public static LinkPreviewItemViewModel newInstance(LinkRepository linkRepository) {
    return new LinkPreviewItemViewModel(linkRepository);
  }
}
