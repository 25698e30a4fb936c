/*
 * Declares the hook a component uses to inject a PodcastFragment.
 */
package com.zalsalio.android.audio.view;

public interface PodcastFragment_GeneratedInjector {
  void injectPodcastFragment(PodcastFragment podcastFragment);
}
