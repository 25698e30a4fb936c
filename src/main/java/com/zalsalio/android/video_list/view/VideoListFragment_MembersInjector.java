/*
 * Fills the feSharedPreference field of a VideoListFragment from a Provider kept since
 * construction. injectMembers asks that provider for a value on every call and passes it to the
 * static injectFeSharedPreference, which writes the field directly. The static method can also be
 * called on its own with a value already in hand.
 */
package com.zalsalio.android.video_list.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListFragment_MembersInjector implements MembersInjector<VideoListFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public VideoListFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<VideoListFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new VideoListFragment_MembersInjector(feSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(VideoListFragment instance) {
    // A new get() per call means whether fragments share one FESharedPreference depends entirely
    // on how the provider is scoped.
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  public static void injectFeSharedPreference(VideoListFragment instance,
      FESharedPreference feSharedPreference) {
    // Writes the field directly, so feSharedPreference on VideoListFragment must not be private
    // and must be reachable from this package.
    instance.feSharedPreference = feSharedPreference;
  }
}
