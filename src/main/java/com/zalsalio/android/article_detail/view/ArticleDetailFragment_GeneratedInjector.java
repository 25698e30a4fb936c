/*
 * Declares one method that takes an ArticleDetailFragment and fills in its injected dependencies.
 */
package com.zalsalio.android.article_detail.view;

public interface ArticleDetailFragment_GeneratedInjector {
  void injectArticleDetailFragment(ArticleDetailFragment articleDetailFragment);
}
