/*
 * Declares the hook a component uses to inject an ArticleListFragment.
 */
package com.zalsalio.android.article_list.view;

public interface ArticleListFragment_GeneratedInjector {
  void injectArticleListFragment(ArticleListFragment articleListFragment);
}
