/*
 * Declares one method, injectHomeActivity, which takes a HomeActivity.
 */
package com.zalsalio.android.activity;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
