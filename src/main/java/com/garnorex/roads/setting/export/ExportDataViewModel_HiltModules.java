/*
 * Registers ExportDataViewModel for Hilt. BindsModule contributes it to a ViewModel map keyed by
 * its fully qualified class name, and KeyModule adds that name to a set of strings.
 */
package com.garnorex.roads.setting.export;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExportDataViewModel_HiltModules {
  private ExportDataViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this StringKey in step with KeyModule's literal below; the two must match to refer to
     * the same entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.garnorex.roads.setting.export.ExportDataViewModel")
    public abstract ViewModel binds(ExportDataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garnorex.roads.setting.export.ExportDataViewModel";
    }
  }
}
