/*
 * Fills the feSharedPreference field of a TopicsFragment. create wraps a provider, injectMembers
 * asks that provider for a value on each call, and the static injectFeSharedPreference writes the
 * value straight into the field. The setter can also be called directly when a preference object
 * is already in hand.
 */
package com.zalsalio.android.topics.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicsFragment_MembersInjector implements MembersInjector<TopicsFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public TopicsFragment_MembersInjector(Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<TopicsFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new TopicsFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(TopicsFragment instance) {
    // The provider is asked again on every injection, so whether two fragments share one
    // preference object depends on the provider.
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  /**
   * Assigns without any null check, so a null argument leaves the field null; this only compiles
   * because the field is not private and the class shares the fragment's package.
   */
  public static void injectFeSharedPreference(TopicsFragment instance,
      FESharedPreference feSharedPreference) {
    instance.feSharedPreference = feSharedPreference;
  }
}
