/*
 * Sets the feSharedPreference field on an AllShowDetail that already exists. injectMembers draws
 * one value from the provider and passes it to the static injectFeSharedPreference, which assigns
 * the field. Wiring code can call that helper directly with a value it already holds, and create
 * builds the injector.
 */
package com.zalsalio.android.audio.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllShowDetail_MembersInjector implements MembersInjector<AllShowDetail> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public AllShowDetail_MembersInjector(Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<AllShowDetail> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new AllShowDetail_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(AllShowDetail instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(AllShowDetail instance,
      FESharedPreference feSharedPreference) {
    // Plain field assignment, so the field must be reachable from this package; null is stored
    // without a check.
    instance.feSharedPreference = feSharedPreference;
  }
}
