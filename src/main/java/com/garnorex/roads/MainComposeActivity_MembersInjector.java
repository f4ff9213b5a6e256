package com.garnorex.roads;

import com.garnorex.roads.common.logging.LogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainComposeActivity_MembersInjector implements MembersInjector<MainComposeActivity> {
  private final Provider<LogManager> logManagerProvider;

  public MainComposeActivity_MembersInjector(Provider<LogManager> logManagerProvider) {
    this.logManagerProvider = logManagerProvider;
  }

  public static MembersInjector<MainComposeActivity> create(Provider<LogManager> logManagerProvider) {
    return new MainComposeActivity_MembersInjector(logManagerProvider);
  }

  @Override
  public void injectMembers(MainComposeActivity instance) {
    injectLogManager(instance, logManagerProvider.get());
  }

  public static void injectLogManager(MainComposeActivity instance, LogManager logManager) {
    instance.logManager = logManager;
  }
}
