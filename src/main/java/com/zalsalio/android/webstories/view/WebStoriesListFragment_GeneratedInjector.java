/*
 * Declares one method that accepts a WebStoriesListFragment so an implementer can supply its
 * injected members.
 */
package com.zalsalio.android.webstories.view;

public interface WebStoriesListFragment_GeneratedInjector {
  void injectWebStoriesListFragment(WebStoriesListFragment webStoriesListFragment);
}
