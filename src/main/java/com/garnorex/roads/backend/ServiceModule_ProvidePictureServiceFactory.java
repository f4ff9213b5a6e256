/*
 * Produces PictureService objects for injection. Each one is built by
 * ServiceModule.INSTANCE.providePictureService from an AuthManager that get() obtains from the
 * injected provider. create() and the static providePictureService() expose this path with and
 * without a factory object.
 */
package com.garnorex.roads.backend;

import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.picture.PictureService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidePictureServiceFactory implements Factory<PictureService> {
  private final Provider<AuthManager> authManagerProvider;

  public ServiceModule_ProvidePictureServiceFactory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public PictureService get() {
    return providePictureService(authManagerProvider.get());
  }

  public static ServiceModule_ProvidePictureServiceFactory create(
      Provider<AuthManager> authManagerProvider) {
    return new ServiceModule_ProvidePictureServiceFactory(authManagerProvider);
  }

  public static PictureService providePictureService(AuthManager authManager) {
    // A null from the module method raises NullPointerException here rather than passing null on
    // to an injection site.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePictureService(authManager));
  }
}
