/*
 * Fills the feSharedPreference field of a PodcastActivity that already exists. injectMembers gets
 * one value from the provider and hands it to the static injectFeSharedPreference, which performs
 * the assignment. That static helper also serves callers who already hold a value, and create is
 * the entry point for the injector.
 */
package com.zalsalio.android.audio.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastActivity_MembersInjector implements MembersInjector<PodcastActivity> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public PodcastActivity_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<PodcastActivity> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new PodcastActivity_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(PodcastActivity instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(PodcastActivity instance,
      FESharedPreference feSharedPreference) {
    // Direct field write, so the field must be visible from this package; null passes through
    // unchecked.
    instance.feSharedPreference = feSharedPreference;
  }
}
