/*
 * Contract with one method that injects dependencies into a HomeFragment.
 */
package com.zalsalio.android.homeviewpager.view;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
