/*
 * Registers PhotoDetailViewModel with Hilt using two Dagger modules. BindsModule places the view
 * model in a string-keyed ViewModel map, and KeyModule adds the same class-name string to a string
 * set.
 */
package com.zalsalio.android.photo_detail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PhotoDetailViewModel_HiltModules {
  private PhotoDetailViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This key and the string from KeyModule.provide must match exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.photo_detail.viewmodel.PhotoDetailViewModel")
    public abstract ViewModel binds(PhotoDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalsalio.android.photo_detail.viewmodel.PhotoDetailViewModel";
    }
  }
}
