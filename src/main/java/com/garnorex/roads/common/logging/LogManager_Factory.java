/*
 * Supplies LogManager instances for Dagger. get pulls a Context from the stored provider on each
 * call and passes it to newInstance, which constructs a new LogManager. create and newInstance let
 * callers build the factory or the object without a provider instance.
 */
package com.garnorex.roads.common.logging;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogManager_Factory implements Factory<LogManager> {
  private final Provider<Context> contextProvider;

  public LogManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LogManager get() {
    return newInstance(contextProvider.get());
  }

  public static LogManager_Factory create(Provider<Context> contextProvider) {
    return new LogManager_Factory(contextProvider);
  }

  public static LogManager newInstance(Context context) {
    return new LogManager(context);
  }
}
