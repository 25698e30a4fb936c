/*
 * Fills the feSharedPreference field of an AboutUsFragment from a stored Provider of
 * FESharedPreference. create builds an injector around the provider. injectMembers calls the
 * provider's get once per injection and passes the result to injectFeSharedPreference, which
 * writes the field directly and can also take a value the caller already has.
 */
package com.zalsalio.android.about_us.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsFragment_MembersInjector implements MembersInjector<AboutUsFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public AboutUsFragment_MembersInjector(Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<AboutUsFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new AboutUsFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(AboutUsFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(AboutUsFragment instance,
      FESharedPreference feSharedPreference) {
    instance.feSharedPreference = feSharedPreference;
  }
}
