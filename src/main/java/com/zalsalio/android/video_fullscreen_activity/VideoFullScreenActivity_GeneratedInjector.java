/*
 * Hilt entry point that injects fields into a VideoFullScreenActivity.
 */
package com.zalsalio.android.video_fullscreen_activity;

public interface VideoFullScreenActivity_GeneratedInjector {
  void injectVideoFullScreenActivity(VideoFullScreenActivity videoFullScreenActivity);
}
