/*
 * Fills in the feSharedPreference field of an existing ForgetPasswordFragment. injectMembers takes
 * an FESharedPreference from the stored provider and hands it to the static
 * injectFeSharedPreference, which writes the field. The value arrives after construction, so the
 * fragment has no preference until injectMembers has run on it.
 */
package com.zalsalio.android.registration.forget_password.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordFragment_MembersInjector implements MembersInjector<ForgetPasswordFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public ForgetPasswordFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<ForgetPasswordFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new ForgetPasswordFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(ForgetPasswordFragment instance,
      FESharedPreference feSharedPreference) {
    // This is a plain field write from the same package, so the fragment's feSharedPreference
    // field cannot be private.
    instance.feSharedPreference = feSharedPreference;
  }
}
