/*
 * Hilt entry point through which a VideoFragment gets its fields injected.
 */
package com.zalsalio.android.video_detail.view;

public interface VideoFragment_GeneratedInjector {
  void injectVideoFragment(VideoFragment videoFragment);
}
