/*
 * Declares one method, injectAboutUsFragment, which takes an AboutUsFragment.
 */
package com.zalsalio.android.about_us.view;

public interface AboutUsFragment_GeneratedInjector {
  void injectAboutUsFragment(AboutUsFragment aboutUsFragment);
}
