/*
 * Registers HomeFragmentViewModel with Hilt's ViewModel support through two Dagger modules.
 * BindsModule puts the view model into a string-keyed map of ViewModel, and KeyModule adds the
 * same fully qualified class name to a set of strings.
 */
package com.zalsalio.android.homeviewpager.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeFragmentViewModel_HiltModules {
  private HomeFragmentViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Keep this key identical to the string returned by KeyModule.provide, since both name the
     * same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.homeviewpager.viewmodel.HomeFragmentViewModel")
    public abstract ViewModel binds(HomeFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalsalio.android.homeviewpager.viewmodel.HomeFragmentViewModel";
    }
  }
}
