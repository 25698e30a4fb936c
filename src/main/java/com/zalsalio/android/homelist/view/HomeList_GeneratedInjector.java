/*
 * Contract with one method that injects dependencies into a HomeList.
 */
package com.zalsalio.android.homelist.view;

public interface HomeList_GeneratedInjector {
  void injectHomeList(HomeList homeList);
}
