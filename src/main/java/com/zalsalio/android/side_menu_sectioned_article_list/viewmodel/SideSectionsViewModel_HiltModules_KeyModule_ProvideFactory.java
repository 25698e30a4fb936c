/*
 * Exposes the SideSectionsViewModel key string as a Factory: get and provide both delegate to
 * KeyModule.provide, with a null check on the result.
 */
package com.zalsalio.android.side_menu_sectioned_article_list.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SideSectionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SideSectionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SideSectionsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers building the shared instance until create first touches it, and each
   * later call returns that same object.
   */
  private static final class InstanceHolder {
    private static final SideSectionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SideSectionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
