/*
 * Injects the feSharedPreference field of an existing PodcastFragment. injectMembers pulls one
 * FESharedPreference from the stored provider and delegates to the static
 * injectFeSharedPreference, which assigns it. Callers holding a value already can use that static
 * helper without constructing this injector.
 */
package com.zalsalio.android.audio.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastFragment_MembersInjector implements MembersInjector<PodcastFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public PodcastFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<PodcastFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new PodcastFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(PodcastFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(PodcastFragment instance,
      FESharedPreference feSharedPreference) {
    // The assignment needs the field to be visible from this package; a null argument is stored
    // unchanged.
    instance.feSharedPreference = feSharedPreference;
  }
}
