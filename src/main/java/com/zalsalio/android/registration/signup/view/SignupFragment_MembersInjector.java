/*
 * Sets the feSharedPreference field on a SignupFragment once the fragment has been built. Each
 * injectMembers call gets a value from the held provider and passes it to the static
 * injectFeSharedPreference for the assignment. Until that happens, the fragment has no preference
 * to use.
 */
package com.zalsalio.android.registration.signup.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupFragment_MembersInjector implements MembersInjector<SignupFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public SignupFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<SignupFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new SignupFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(SignupFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(SignupFragment instance,
      FESharedPreference feSharedPreference) {
    // The field is written in place, so it must not be private or final.
    instance.feSharedPreference = feSharedPreference;
  }
}
