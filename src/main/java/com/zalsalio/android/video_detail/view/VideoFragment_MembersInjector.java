/*
 * Injects the FESharedPreference field of a VideoFragment. create() wraps the provider, and
 * injectMembers() fetches a value from it on each call and assigns it through the static helper.
 */
package com.zalsalio.android.video_detail.view;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public VideoFragment_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<VideoFragment> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new VideoFragment_MembersInjector(feSharedPreferenceProvider);
  }

  /**
   * Fetches from the provider on every injection.
   */
  @Override
  public void injectMembers(VideoFragment instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  /**
   * Writes the field directly, so feSharedPreference in VideoFragment must stay visible within
   * this package.
   */
  public static void injectFeSharedPreference(VideoFragment instance,
      FESharedPreference feSharedPreference) {
    instance.feSharedPreference = feSharedPreference;
  }
}
