/*
 * Supplies the class-name string from AllShowDetailViewModel_HiltModules.KeyModule: get() and the
 * static provide() both return it, and a null result is rejected by
 * Preconditions.checkNotNullFromProvides.
 */
package com.zalsalio.android.audio.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllShowDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AllShowDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AllShowDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds this holder, and so the single shared instance, only when create() first
   * touches it, and only once.
   */
  private static final class InstanceHolder {
    private static final AllShowDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllShowDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
