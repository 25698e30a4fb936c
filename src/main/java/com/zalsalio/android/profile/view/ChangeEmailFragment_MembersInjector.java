/*
 * Supplies the feSharedPreference field of an existing ChangeEmailFragment as its Dagger
 * MembersInjector. The provider passed to the constructor or create is stored and consulted once
 * per injectMembers call, so the injected object is whatever the provider returns then.
 */
package com.zalsalio.android.profile.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeEmailFragment_MembersInjector implements MembersInjector<ChangeEmailFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public ChangeEmailFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<ChangeEmailFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new ChangeEmailFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(ChangeEmailFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  /**
   * Lets a caller inject a preference object it already holds, skipping the provider; the field is
   * assigned directly, so it must not be private.
   */
  public static void injectFeSharedPreference(ChangeEmailFragment instance,
      FESharedPreference feSharedPreference) {
    instance.feSharedPreference = feSharedPreference;
  }
}
