/*
 * Sets the feSharedPreference field on a LoginWithFacebook that already exists. injectMembers gets
 * a fresh value from the provider on each call and delegates to the static
 * injectFeSharedPreference. Other code can also call that static method with a preference it
 * already holds, without going through the provider.
 */
package com.zalsalio.android.registration.login;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWithFacebook_MembersInjector implements MembersInjector<LoginWithFacebook> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public LoginWithFacebook_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<LoginWithFacebook> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new LoginWithFacebook_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(LoginWithFacebook instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(LoginWithFacebook instance,
      FESharedPreference feSharedPreference) {
    // Assigns the field directly, so the field must stay visible within this package.
    instance.feSharedPreference = feSharedPreference;
  }
}
