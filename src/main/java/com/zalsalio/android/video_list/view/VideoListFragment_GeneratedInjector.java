/*
 * Declares one method that accepts a VideoListFragment so an implementer can supply its injected
 * members.
 */
package com.zalsalio.android.video_list.view;

public interface VideoListFragment_GeneratedInjector {
  void injectVideoListFragment(VideoListFragment videoListFragment);
}
