/*
 * Populates the feSharedPreference field of an existing UserProfileFragment as its Dagger
 * MembersInjector. The provider is held and only queried inside injectMembers, so every injection
 * asks it again rather than reusing a value fixed at construction.
 */
package com.zalsalio.android.profile.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public UserProfileFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new UserProfileFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  /**
   * Takes the preference object directly, so it works without a provider; it writes the field
   * itself, which therefore cannot be private.
   */
  public static void injectFeSharedPreference(UserProfileFragment instance,
      FESharedPreference feSharedPreference) {
    instance.feSharedPreference = feSharedPreference;
  }
}
