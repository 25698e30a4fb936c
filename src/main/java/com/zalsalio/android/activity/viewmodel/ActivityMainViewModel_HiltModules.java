/*
 * Holds two Dagger modules for ActivityMainViewModel. KeyModule adds the class's qualified name to
 * a set of strings, and BindsModule adds the view model to a map of ViewModel keyed by that same
 * name. The private constructors stop instantiation.
 */
package com.zalsalio.android.activity.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ActivityMainViewModel_HiltModules {
  private ActivityMainViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalsalio.android.activity.viewmodel.ActivityMainViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.activity.viewmodel.ActivityMainViewModel")
    public abstract ViewModel binds(ActivityMainViewModel vm);
  }
}
