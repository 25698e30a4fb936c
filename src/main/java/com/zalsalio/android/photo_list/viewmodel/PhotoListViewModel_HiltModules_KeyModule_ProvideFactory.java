/*
 * Exposes KeyModule.provide as a Dagger Factory of String, and get simply delegates to provide.
 */
package com.zalsalio.android.photo_list.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhotoListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The module's result passes through a null check, which throws if provide ever returns null.
    return Preconditions.checkNotNullFromProvides(PhotoListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java loads this holder on the first create call, so the single shared factory is built once
   * and only when first needed.
   */
  private static final class InstanceHolder {
    private static final PhotoListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
