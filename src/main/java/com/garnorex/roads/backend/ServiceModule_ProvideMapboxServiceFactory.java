/*
 * Supplies MapboxService instances built from an Android Context. get() fetches the Context from
 * its provider and passes it to ServiceModule.INSTANCE.provideMapboxService. Unlike the other
 * factories here, this one takes no AuthManager.
 */
package com.garnorex.roads.backend;

import android.content.Context;

import com.garnorex.roads.backend.mapbox.MapboxService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideMapboxServiceFactory implements Factory<MapboxService> {
  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideMapboxServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapboxService get() {
    // The Context is looked up on each call rather than stored, so the provider decides which
    // Context each service receives.
    return provideMapboxService(contextProvider.get());
  }

  public static ServiceModule_ProvideMapboxServiceFactory create(
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvideMapboxServiceFactory(contextProvider);
  }

  public static MapboxService provideMapboxService(Context context) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideMapboxService(context));
  }
}
