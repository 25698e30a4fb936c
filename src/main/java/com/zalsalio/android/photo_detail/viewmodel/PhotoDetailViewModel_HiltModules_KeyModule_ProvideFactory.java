/*
 * Gives Dagger the PhotoDetailViewModel key string through a Factory of String. Both get and
 * provide delegate to KeyModule.provide and pass the result through checkNotNullFromProvides,
 * which fails on null.
 */
package com.zalsalio.android.photo_detail.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhotoDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhotoDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single stateless instance is built lazily on the first create call, made thread-safe by
   * JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final PhotoDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
