/*
 * Declares the hook a component uses to inject an AllShowsFragment.
 */
package com.zalsalio.android.audio.view;

public interface AllShowsFragment_GeneratedInjector {
  void injectAllShowsFragment(AllShowsFragment allShowsFragment);
}
