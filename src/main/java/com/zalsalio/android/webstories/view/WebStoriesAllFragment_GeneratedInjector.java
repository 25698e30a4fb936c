/*
 * Declares one method that accepts a WebStoriesAllFragment so an implementer can supply its
 * injected members.
 */
package com.zalsalio.android.webstories.view;

public interface WebStoriesAllFragment_GeneratedInjector {
  void injectWebStoriesAllFragment(WebStoriesAllFragment webStoriesAllFragment);
}
