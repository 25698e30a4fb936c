/*
 * Declares two Dagger modules for SettingsViewModel: BindsModule puts it into a ViewModel map
 * under its full class name, and KeyModule contributes that same name to a set of strings.
 */
package com.zalsalio.android.settings.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string in KeyModule must stay identical so the two entries line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.settings.viewmodel.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalsalio.android.settings.viewmodel.SettingsViewModel";
    }
  }
}
