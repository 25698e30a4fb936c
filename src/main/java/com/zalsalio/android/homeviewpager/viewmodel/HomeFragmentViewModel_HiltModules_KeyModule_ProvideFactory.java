/*
 * Exposes the HomeFragmentViewModel key string to Dagger as a Factory of String. Both get and
 * provide call KeyModule.provide and pass the result through checkNotNullFromProvides, so a null
 * return fails there.
 */
package com.zalsalio.android.homeviewpager.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder-class idiom: the JVM creates the single instance when create first touches this class,
   * and class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
