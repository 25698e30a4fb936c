/*
 * Presents KeyModule.provide() as a Factory<String>, so get() and the static provide() return
 * AstroViewModel's name key. The key is first checked by Preconditions.checkNotNullFromProvides.
 * create() hands back one shared instance, made lazily by InstanceHolder.
 */
package com.zalsalio.android.astro.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AstroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AstroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AstroViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, and class
   * initialization is thread-safe.
   */
  private static final class InstanceHolder {
    private static final AstroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AstroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
