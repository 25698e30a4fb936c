/*
 * Exposes KeyModule.provide() as a Dagger Factory<String>. create() hands out one shared instance
 * held in InstanceHolder, which Java initializes lazily on first access. provide() passes the
 * module's string through checkNotNullFromProvides, which throws if the @Provides method returned
 * null.
 */
package com.zalsalio.android.auto.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AutoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AutoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AutoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
