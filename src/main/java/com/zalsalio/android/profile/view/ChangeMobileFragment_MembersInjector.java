/*
 * Assigns an FESharedPreference to the feSharedPreference field of an already built
 * ChangeMobileFragment, acting as its Dagger MembersInjector. The stored provider is read on each
 * injectMembers call, so whether fragments share one instance follows from how that provider is
 * bound.
 */
package com.zalsalio.android.profile.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeMobileFragment_MembersInjector implements MembersInjector<ChangeMobileFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public ChangeMobileFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<ChangeMobileFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new ChangeMobileFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(ChangeMobileFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  /**
   * Static path for injecting a preference object the caller already has without a provider; the
   * direct field write needs package-level access to the field.
   */
  public static void injectFeSharedPreference(ChangeMobileFragment instance,
      FESharedPreference feSharedPreference) {
    instance.feSharedPreference = feSharedPreference;
  }
}
