/*
 * Declares one method, injectSplashActivity, which takes a SplashActivity.
 */
package com.zalsalio.android.activity.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
