/*
 * Registers AllShowDetailViewModel with Hilt's view-model lookup through two Dagger modules:
 * KeyModule adds the class name to a set of strings, and BindsModule puts the view model into a
 * map of ViewModel under that same name.
 */
package com.zalsalio.android.audio.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AllShowDetailViewModel_HiltModules {
  private AllShowDetailViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalsalio.android.audio.viewmodel.AllShowDetailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.audio.viewmodel.AllShowDetailViewModel")
    public abstract ViewModel binds(AllShowDetailViewModel vm);
  }
}
