/*
 * Sets PhotoDetailFragment's feSharedPreference field on an already built fragment. The
 * injectMembers method gets the value from the stored provider and passes it to the static
 * injectFeSharedPreference, which performs the assignment.
 */
package com.zalsalio.android.photo_detail.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoDetailFragment_MembersInjector implements MembersInjector<PhotoDetailFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public PhotoDetailFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<PhotoDetailFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new PhotoDetailFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(PhotoDetailFragment instance) {
    // The fragment is already constructed here, so its feSharedPreference field stays null until
    // this call completes.
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(PhotoDetailFragment instance,
      FESharedPreference feSharedPreference) {
    instance.feSharedPreference = feSharedPreference;
  }
}
