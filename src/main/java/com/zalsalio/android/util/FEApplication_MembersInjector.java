/*
 * Sets FEApplication's feSharedPreference field by asking the provider given at construction for a
 * value and assigning it directly, once per injectMembers call.
 */
package com.zalsalio.android.util;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FEApplication_MembersInjector implements MembersInjector<FEApplication> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public FEApplication_MembersInjector(Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<FEApplication> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new FEApplication_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FEApplication instance) {
    // Calls get() on each injection, so whether instances are shared depends on how the provider
    // is scoped, not on this class.
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(FEApplication instance,
      FESharedPreference feSharedPreference) {
    // Assigns the field directly, so the field must not be private for this to compile.
    instance.feSharedPreference = feSharedPreference;
  }
}
