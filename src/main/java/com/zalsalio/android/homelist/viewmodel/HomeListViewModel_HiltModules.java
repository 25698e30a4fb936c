/*
 * Registers HomeListViewModel for Dagger multibinding. BindsModule adds it to a ViewModel map
 * under its fully qualified class name, and KeyModule adds that same string to a set. Both strings
 * must stay identical so that the set entry matches the map key.
 */
package com.zalsalio.android.homelist.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeListViewModel_HiltModules {
  private HomeListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.homelist.viewmodel.HomeListViewModel")
    public abstract ViewModel binds(HomeListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalsalio.android.homelist.viewmodel.HomeListViewModel";
    }
  }
}
