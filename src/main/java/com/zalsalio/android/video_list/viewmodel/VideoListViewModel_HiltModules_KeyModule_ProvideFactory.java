/*
 * Exposes the string from VideoListViewModel_HiltModules.KeyModule.provide() as a Factory backed
 * by one shared instance. Both get() and the static provide() return that string after
 * checkNotNullFromProvides rejects a null result.
 */
package com.zalsalio.android.video_list.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideoListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays building INSTANCE until create() first reads it, and class
   * initialization guarantees it is built only once.
   */
  private static final class InstanceHolder {
    private static final VideoListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
