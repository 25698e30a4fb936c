/*
 * Fills the feSharedPreference field of an OtpVerifyFragment that already exists. injectMembers
 * takes one value from the provider and delegates the write to the static
 * injectFeSharedPreference. Other code can call that static method with a preference it already
 * holds.
 */
package com.zalsalio.android.registration.otp_verify.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtpVerifyFragment_MembersInjector implements MembersInjector<OtpVerifyFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public OtpVerifyFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<OtpVerifyFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new OtpVerifyFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(OtpVerifyFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(OtpVerifyFragment instance,
      FESharedPreference feSharedPreference) {
    // A plain field store, so the field has to be reachable from this package.
    instance.feSharedPreference = feSharedPreference;
  }
}
