/*
 * Offers KeyModule's class-name string as a Dagger Factory backed by one shared instance. Both get
 * and the static provide return the string only after a null check.
 */
package com.garnorex.roads.notification.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holder idiom: InstanceHolder is initialised on first use, and JVM class initialisation
    // ensures this happens exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(NotificationSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
