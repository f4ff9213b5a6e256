/*
 * Builds RouteGenerationTransitionViewModel instances for Dagger; the view model needs no
 * dependencies, so get simply calls newInstance, and each call yields a new object.
 */
package com.garnorex.roads.route.generation.overlay;

import dagger.internal.Factory;

public final class RouteGenerationTransitionViewModel_Factory implements Factory<RouteGenerationTransitionViewModel> {
  @Override
  public RouteGenerationTransitionViewModel get() {
    return newInstance();
  }

  public static RouteGenerationTransitionViewModel_Factory create() {
    // Returns one shared factory object rather than a new one per call, since the factory holds no
    // state.
    return InstanceHolder.INSTANCE;
  }

  public static RouteGenerationTransitionViewModel newInstance() {
    return new RouteGenerationTransitionViewModel();
  }

  /**
   * INSTANCE is built when this holder class is first used, so it is created lazily and once,
   * under the JVM's class-initialization lock.
   */
  private static final class InstanceHolder {
    private static final RouteGenerationTransitionViewModel_Factory INSTANCE = new RouteGenerationTransitionViewModel_Factory();
  }
}
