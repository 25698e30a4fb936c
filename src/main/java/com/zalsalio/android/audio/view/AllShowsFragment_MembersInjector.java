/*
 * Injects the feSharedPreference field of an existing AllShowsFragment. injectMembers takes one
 * FESharedPreference from the stored provider and passes it to the static
 * injectFeSharedPreference, which writes the field. Keeping that helper static lets callers inject
 * a value they already hold without building this injector.
 */
package com.zalsalio.android.audio.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllShowsFragment_MembersInjector implements MembersInjector<AllShowsFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public AllShowsFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<AllShowsFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new AllShowsFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(AllShowsFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(AllShowsFragment instance,
      FESharedPreference feSharedPreference) {
    // Writes the field directly, so it must be visible from this package; a null value is assigned
    // as is.
    instance.feSharedPreference = feSharedPreference;
  }
}
