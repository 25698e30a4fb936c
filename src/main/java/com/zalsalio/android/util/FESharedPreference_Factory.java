/*
 * Creates FESharedPreference objects from a Context provider: get() resolves the Context on every
 * call and hands it to newInstance(), which calls the constructor directly.
 */
package com.zalsalio.android.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FESharedPreference_Factory implements Factory<FESharedPreference> {
  private final Provider<Context> conProvider;

  public FESharedPreference_Factory(Provider<Context> conProvider) {
    this.conProvider = conProvider;
  }

  @Override
  public FESharedPreference get() {
    // Builds a new object on every call; this factory keeps no instance, so any single shared copy
    // comes from how it is scoped.
    return newInstance(conProvider.get());
  }

  public static FESharedPreference_Factory create(Provider<Context> conProvider) {
    return new FESharedPreference_Factory(conProvider);
  }

  public static FESharedPreference newInstance(Context con) {
    return new FESharedPreference(con);
  }
}
