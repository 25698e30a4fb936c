/*
 * Declares the hook through which a BookmarkFragment gets its dependencies injected.
 */
package com.zalsalio.android.bookmark.view;

public interface BookmarkFragment_GeneratedInjector {
  void injectBookmarkFragment(BookmarkFragment bookmarkFragment);
}
