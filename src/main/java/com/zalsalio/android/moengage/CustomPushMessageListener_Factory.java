/*
 * Constructs CustomPushMessageListener for Dagger, giving it the FESharedPreference obtained from
 * the stored provider.
 */
package com.zalsalio.android.moengage;

import com.zalsalio.android.util.FESharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomPushMessageListener_Factory implements Factory<CustomPushMessageListener> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public CustomPushMessageListener_Factory(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  @Override
  public CustomPushMessageListener get() {
    // Each get call builds a new listener. The preference object it receives may or may not be
    // shared, depending on how FESharedPreference is bound.
    return newInstance(feSharedPreferenceProvider.get());
  }

  public static CustomPushMessageListener_Factory create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new CustomPushMessageListener_Factory(feSharedPreferenceProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold an FESharedPreference.
   */
  public static CustomPushMessageListener newInstance(
      FESharedPreference feSharedPreference) {
    return new CustomPushMessageListener(feSharedPreference);
  }
}
