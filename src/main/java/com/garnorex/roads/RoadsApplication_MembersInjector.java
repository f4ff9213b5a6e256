/*
 * Fills RoadsApplication's two injected fields: each injectMembers call takes one
 * HiltWorkerFactory and one LogManager from their providers and assigns them straight to the
 * instance, worker factory first.
 */
package com.garnorex.roads;

import androidx.hilt.work.HiltWorkerFactory;

import com.garnorex.roads.common.logging.LogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoadsApplication_MembersInjector implements MembersInjector<RoadsApplication> {
  /**
   * Providers are asked only when injectMembers runs, not at construction, so the stored instance
   * is whatever each provider returns at that moment.
   */
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<LogManager> logManagerProvider;

  public RoadsApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<LogManager> logManagerProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.logManagerProvider = logManagerProvider;
  }

  public static MembersInjector<RoadsApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider, Provider<LogManager> logManagerProvider) {
    return new RoadsApplication_MembersInjector(workerFactoryProvider, logManagerProvider);
  }

  @Override
  public void injectMembers(RoadsApplication instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectLogManager(instance, logManagerProvider.get());
  }

  /**
   * Assigns the field directly, so workerFactory cannot be private on RoadsApplication; being
   * static, it lets a caller set this one field without any provider.
   */
  public static void injectWorkerFactory(RoadsApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectLogManager(RoadsApplication instance, LogManager logManager) {
    instance.logManager = logManager;
  }
}
