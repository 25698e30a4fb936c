/*
 * Declares two Dagger modules for SectionsViewModel: one binds it into a map of ViewModel keyed by
 * its class name, and the other adds the same name to a set of strings.
 */
package com.zalsalio.android.sections.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SectionsViewModel_HiltModules {
  private SectionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string returned by KeyModule exactly, or the two entries will
     * not line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.sections.viewmodel.SectionsViewModel")
    public abstract ViewModel binds(SectionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalsalio.android.sections.viewmodel.SectionsViewModel";
    }
  }
}
