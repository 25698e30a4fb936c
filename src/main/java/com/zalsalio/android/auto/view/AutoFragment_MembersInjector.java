/*
 * Fills AutoFragment's FESharedPreference field: injectMembers takes a value from the held
 * provider and passes it to the static injectFeSharedPreference, which assigns it directly to the
 * fragment. Because injection happens on an existing instance, the field is unset while the
 * fragment's constructor runs.
 */
package com.zalsalio.android.auto.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoFragment_MembersInjector implements MembersInjector<AutoFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public AutoFragment_MembersInjector(Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<AutoFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new AutoFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(AutoFragment instance) {
    // The provider is queried on every call, so injecting the same fragment twice overwrites the
    // field with whatever the provider returns the second time.
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(AutoFragment instance,
      FESharedPreference feSharedPreference) {
    // A plain field write from another class, so the fragment's field must not be private.
    instance.feSharedPreference = feSharedPreference;
  }
}
