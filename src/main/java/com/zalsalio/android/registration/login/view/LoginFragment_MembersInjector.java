/*
 * Injects an FESharedPreference into a LoginFragment after the fragment is built. The stored
 * provider is asked once for each injectMembers call, and the static injectFeSharedPreference
 * writes the result into the fragment's field. Code in the fragment that reads the preference
 * depends on this having run first.
 */
package com.zalsalio.android.registration.login.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public LoginFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new LoginFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(LoginFragment instance,
      FESharedPreference feSharedPreference) {
    // Direct assignment; this needs the field to be non-private and non-final.
    instance.feSharedPreference = feSharedPreference;
  }
}
