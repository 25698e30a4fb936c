/*
 * Declares the one entry point that injects members into a SideSectionedArticleList instance.
 */
package com.zalsalio.android.side_menu_sectioned_article_list.view;

public interface SideSectionedArticleList_GeneratedInjector {
  void injectSideSectionedArticleList(SideSectionedArticleList sideSectionedArticleList);
}
