/*
 * Offers the StocksViewModel key string as a Factory whose get and provide both call
 * KeyModule.provide and reject a null result.
 */
package com.zalsalio.android.stocks.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StocksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StocksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StocksViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates INSTANCE lazily and only once, so create always returns the same
   * object.
   */
  private static final class InstanceHolder {
    private static final StocksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StocksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
