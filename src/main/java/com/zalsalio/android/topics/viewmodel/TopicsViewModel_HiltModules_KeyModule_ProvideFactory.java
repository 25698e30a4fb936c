/*
 * Supplies the TopicsViewModel key string as a Dagger factory by delegating to KeyModule.provide
 * and rejecting a null result.
 */
package com.zalsalio.android.topics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared instance that the holder class creates lazily on first use; the factory
   * keeps no state, so one instance is enough.
   */
  public static TopicsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so a null key never reaches
    // callers.
    return Preconditions.checkNotNullFromProvides(TopicsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TopicsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopicsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
