/*
 * Wraps KeyModule.provide as a Dagger Factory of String. create returns one shared instance that
 * the nested holder class builds on first use, and provide rejects a null result from the module.
 */
package com.zalsalio.android.activity.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActivityMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ActivityMainViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ActivityMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivityMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
