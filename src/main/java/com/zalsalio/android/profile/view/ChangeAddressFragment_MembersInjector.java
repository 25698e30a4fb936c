/*
 * Injects an FESharedPreference into the feSharedPreference field of a ChangeAddressFragment that
 * has already been constructed, as its Dagger MembersInjector. Each injectMembers call reads the
 * stored provider anew, so sharing of one preference object across fragments depends on the
 * provider's binding.
 */
package com.zalsalio.android.profile.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAddressFragment_MembersInjector implements MembersInjector<ChangeAddressFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public ChangeAddressFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<ChangeAddressFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new ChangeAddressFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(ChangeAddressFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  /**
   * Usable without a provider when the caller already has a preference object; because it assigns
   * the field directly, the field must be reachable from this package.
   */
  public static void injectFeSharedPreference(ChangeAddressFragment instance,
      FESharedPreference feSharedPreference) {
    instance.feSharedPreference = feSharedPreference;
  }
}
