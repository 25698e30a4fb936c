/*
 * Declares one method that injects dependencies into an ArticleDetailInfiniteFragment instance.
 */
package com.zalsalio.android.article_detail_infinite.view;

public interface ArticleDetailInfiniteFragment_GeneratedInjector {
  void injectArticleDetailInfiniteFragment(
      ArticleDetailInfiniteFragment articleDetailInfiniteFragment);
}
