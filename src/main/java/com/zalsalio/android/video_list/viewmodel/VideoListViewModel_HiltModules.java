/*
 * Groups two Dagger modules that register VideoListViewModel under its fully qualified class name.
 * BindsModule adds it to a map of ViewModel keyed by that string, and KeyModule contributes the
 * same string to a set of strings.
 */
package com.zalsalio.android.video_list.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoListViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private VideoListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule returns are identical; editing one without the other
     * makes them disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.video_list.viewmodel.VideoListViewModel")
    public abstract ViewModel binds(VideoListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalsalio.android.video_list.viewmodel.VideoListViewModel";
    }
  }
}
