/*
 * Injects an FESharedPreference into a SectionsFragment that already exists. injectMembers asks
 * the stored provider for a value on every call and gives it to the static
 * injectFeSharedPreference, which assigns the fragment's field. Anything in the fragment that uses
 * the preference has to run after this.
 */
package com.zalsalio.android.sections.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionsFragment_MembersInjector implements MembersInjector<SectionsFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public SectionsFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<SectionsFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new SectionsFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(SectionsFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(SectionsFragment instance,
      FESharedPreference feSharedPreference) {
    // A direct field write, which works only while the field is accessible from this package.
    instance.feSharedPreference = feSharedPreference;
  }
}
