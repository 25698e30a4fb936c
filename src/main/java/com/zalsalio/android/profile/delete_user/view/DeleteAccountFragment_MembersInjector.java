/*
 * Sets the feSharedPreference field on a DeleteAccountFragment that already exists, serving as its
 * Dagger MembersInjector. The provider is kept and only read when injectMembers runs, so the value
 * comes from whatever the provider yields at that moment, not at construction.
 */
package com.zalsalio.android.profile.delete_user.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountFragment_MembersInjector implements MembersInjector<DeleteAccountFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public DeleteAccountFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<DeleteAccountFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new DeleteAccountFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(DeleteAccountFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  /**
   * Can be called without any provider when a preference object is already at hand; it writes the
   * field directly, so that field cannot be private.
   */
  public static void injectFeSharedPreference(DeleteAccountFragment instance,
      FESharedPreference feSharedPreference) {
    instance.feSharedPreference = feSharedPreference;
  }
}
