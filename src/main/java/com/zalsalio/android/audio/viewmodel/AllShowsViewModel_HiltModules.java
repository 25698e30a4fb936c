/*
 * Registers AllShowsViewModel for Hilt's view-model lookup: KeyModule contributes its class name
 * to a set of strings, and BindsModule maps that same name to the view model as a ViewModel.
 */
package com.zalsalio.android.audio.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AllShowsViewModel_HiltModules {
  private AllShowsViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalsalio.android.audio.viewmodel.AllShowsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.audio.viewmodel.AllShowsViewModel")
    public abstract ViewModel binds(AllShowsViewModel vm);
  }
}
