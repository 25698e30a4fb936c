/*
 * Declares one method that accepts a PlanWebViewFragment so an implementer can supply its injected
 * members.
 */
package com.zalsalio.android.webview.view;

public interface PlanWebViewFragment_GeneratedInjector {
  void injectPlanWebViewFragment(PlanWebViewFragment planWebViewFragment);
}
