/*
 * Injects the feSharedPreference field of an existing AstroFragment. injectMembers fetches one
 * FESharedPreference from the provider and delegates to the static injectFeSharedPreference, which
 * assigns it. Because the helper is static, callers that already hold a value can inject it
 * without an injector instance.
 */
package com.zalsalio.android.astro.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AstroFragment_MembersInjector implements MembersInjector<AstroFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public AstroFragment_MembersInjector(Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<AstroFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new AstroFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(AstroFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(AstroFragment instance,
      FESharedPreference feSharedPreference) {
    // This is a direct assignment, so the field cannot be private; a null value is stored
    // unchanged.
    instance.feSharedPreference = feSharedPreference;
  }
}
