/*
 * Makes PictureRepository objects. get() pulls a PictureService from the stored provider and
 * passes it to newInstance, which calls the constructor. Because dagger's Factory extends
 * Provider, this class can serve as the Provider<PictureRepository> that
 * PictureUploadWorker_Factory takes.
 */
package com.garnorex.roads.backend.picture;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PictureRepository_Factory implements Factory<PictureRepository> {
  private final Provider<PictureService> pictureServiceProvider;

  public PictureRepository_Factory(Provider<PictureService> pictureServiceProvider) {
    this.pictureServiceProvider = pictureServiceProvider;
  }

  @Override
  public PictureRepository get() {
    return newInstance(pictureServiceProvider.get());
  }

  public static PictureRepository_Factory create(
      Provider<PictureService> pictureServiceProvider) {
    return new PictureRepository_Factory(pictureServiceProvider);
  }

  public static PictureRepository newInstance(PictureService pictureService) {
    return new PictureRepository(pictureService);
  }
}
