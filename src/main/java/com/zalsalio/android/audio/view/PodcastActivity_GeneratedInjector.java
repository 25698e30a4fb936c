/*
 * Declares the hook a component uses to inject a PodcastActivity.
 */
package com.zalsalio.android.audio.view;

public interface PodcastActivity_GeneratedInjector {
  void injectPodcastActivity(PodcastActivity podcastActivity);
}
