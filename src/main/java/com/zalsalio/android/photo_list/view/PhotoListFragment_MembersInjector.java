/*
 * Fills the feSharedPreference field of a PhotoListFragment that already exists, as a Dagger
 * MembersInjector. The stored provider is asked for a value on each injectMembers call, so how
 * many FESharedPreference objects fragments share depends on how that provider is bound.
 */
package com.zalsalio.android.photo_list.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoListFragment_MembersInjector implements MembersInjector<PhotoListFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public PhotoListFragment_MembersInjector(Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<PhotoListFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new PhotoListFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(PhotoListFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  /**
   * Static and provider-free, so a caller that already holds a preference object can inject it
   * directly; the plain field write needs the field to be visible from this package.
   */
  public static void injectFeSharedPreference(PhotoListFragment instance,
      FESharedPreference feSharedPreference) {
    instance.feSharedPreference = feSharedPreference;
  }
}
