/*
 * Declares two Dagger modules that register PhotoListViewModel with Hilt. BindsModule puts the
 * view model into a map of ViewModel keyed by its class name, and KeyModule adds the same name to
 * a set of strings.
 */
package com.zalsalio.android.photo_list.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PhotoListViewModel_HiltModules {
  private PhotoListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule.provide returns are the same literal; changing one
     * alone makes them disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.photo_list.viewmodel.PhotoListViewModel")
    public abstract ViewModel binds(PhotoListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalsalio.android.photo_list.viewmodel.PhotoListViewModel";
    }
  }
}
