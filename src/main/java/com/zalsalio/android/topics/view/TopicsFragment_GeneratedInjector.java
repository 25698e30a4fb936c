/*
 * Declares one method that takes a TopicsFragment and injects its members.
 */
package com.zalsalio.android.topics.view;

public interface TopicsFragment_GeneratedInjector {
  void injectTopicsFragment(TopicsFragment topicsFragment);
}
