/*
 * Injects the FESharedPreference field of a VideoFullScreenActivity. create() wraps the provider,
 * and injectMembers() fetches a value on each call and assigns it through the static helper.
 */
package com.zalsalio.android.video_fullscreen_activity;

import com.zalsalio.android.util.FESharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFullScreenActivity_MembersInjector implements MembersInjector<VideoFullScreenActivity> {
  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  public VideoFullScreenActivity_MembersInjector(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
  }

  public static MembersInjector<VideoFullScreenActivity> create(
      Provider<FESharedPreference> feSharedPreferenceProvider) {
    return new VideoFullScreenActivity_MembersInjector(feSharedPreferenceProvider);
  }

  /**
   * Reads a fresh value from the provider each time it injects, then delegates the assignment.
   */
  @Override
  public void injectMembers(VideoFullScreenActivity instance) {
    injectFeSharedPreference(instance, feSharedPreferenceProvider.get());
  }

  /**
   * Assigns the field directly, which needs feSharedPreference in the activity to be reachable
   * from this package.
   */
  public static void injectFeSharedPreference(VideoFullScreenActivity instance,
      FESharedPreference feSharedPreference) {
    instance.feSharedPreference = feSharedPreference;
  }
}
