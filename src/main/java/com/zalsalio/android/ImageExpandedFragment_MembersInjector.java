/*
 * Assigns an FESharedPreference to an ImageExpandedFragment's feSharedPreference field through
 * Dagger's MembersInjector contract. create wraps a Provider in a new injector, and injectMembers
 * asks that provider for a value on every call and forwards it to the static
 * injectFeSharedPreference.
 */
package com.zalsalio.android;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageExpandedFragment_MembersInjector implements MembersInjector<ImageExpandedFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public ImageExpandedFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<ImageExpandedFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new ImageExpandedFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(ImageExpandedFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(ImageExpandedFragment instance,
      FESharedPreference feSharedPreference) {
    // This is a direct field write, so the field must be visible from this package and not
    // private.
    instance.feSharedPreference = feSharedPreference;
  }
}
