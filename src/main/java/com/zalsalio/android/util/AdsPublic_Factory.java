/*
 * Creates AdsPublic objects, each given an FESharedPreference that is taken from the held provider
 * when get is called. newInstance is the static route when a preference object is already
 * available, and create wraps a provider in a new factory.
 */
package com.zalsalio.android.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsPublic_Factory implements Factory<AdsPublic> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public AdsPublic_Factory(Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  @Override
  public AdsPublic get() {
    // No caching happens here: every call builds a new AdsPublic.
    return newInstance(feSharedPreferenceProvider.get());
  }

  public static AdsPublic_Factory create(Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new AdsPublic_Factory(feSharedPreferenceProvider);
  }

  public static AdsPublic newInstance(FESharedPreference feSharedPreference) {
    return new AdsPublic(feSharedPreference);
  }
}
