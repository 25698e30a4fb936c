/*
 * Populates the feSharedPreference field of a PlanWebViewFragment from a Provider saved at
 * construction. injectMembers obtains a fresh value from the provider on every call and passes it
 * to the static injectFeSharedPreference, which sets the field. The static method can also be used
 * alone with a ready value.
 */
package com.zalsalio.android.webview.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanWebViewFragment_MembersInjector implements MembersInjector<PlanWebViewFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public PlanWebViewFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<PlanWebViewFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new PlanWebViewFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(PlanWebViewFragment instance) {
    // Because get() runs per injection, the provider's scoping decides whether fragments share an
    // FESharedPreference.
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(PlanWebViewFragment instance,
      FESharedPreference feSharedPreference) {
    // Writes the field directly, so it must be non-private and visible within this package.
    instance.feSharedPreference = feSharedPreference;
  }
}
