/*
 * Registers VideoViewModel with Hilt through two Dagger modules. One maps the class name to the
 * instance, and the other adds the same name to the key set.
 */
package com.zalsalio.android.video_detail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoViewModel_HiltModules {
  private VideoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string in KeyModule, or the view model will not be found.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.video_detail.viewmodel.VideoViewModel")
    public abstract ViewModel binds(VideoViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the fully qualified class name to the string key set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalsalio.android.video_detail.viewmodel.VideoViewModel";
    }
  }
}
