/*
 * Creates AppUtil objects, each given an FESharedPreference that is pulled from the held provider
 * on every get. newInstance builds one from a preference object the caller supplies, and create
 * wraps a provider.
 */
package com.zalsalio.android.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUtil_Factory implements Factory<AppUtil> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public AppUtil_Factory(Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  @Override
  public AppUtil get() {
    // A new AppUtil on every call; sharing of the preference object depends on its provider.
    return newInstance(feSharedPreferenceProvider.get());
  }

  public static AppUtil_Factory create(Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new AppUtil_Factory(feSharedPreferenceProvider);
  }

  public static AppUtil newInstance(FESharedPreference feSharedPreference) {
    return new AppUtil(feSharedPreference);
  }
}
