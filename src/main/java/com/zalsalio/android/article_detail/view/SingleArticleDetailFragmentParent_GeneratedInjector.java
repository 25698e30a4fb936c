/*
 * Declares one method that receives a SingleArticleDetailFragmentParent and injects its
 * dependencies into it.
 */
package com.zalsalio.android.article_detail.view;

public interface SingleArticleDetailFragmentParent_GeneratedInjector {
  void injectSingleArticleDetailFragmentParent(
      SingleArticleDetailFragmentParent singleArticleDetailFragmentParent);
}
