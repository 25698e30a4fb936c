/*
 * Declares the hook through which a component fills an already created AutoFragment with its
 * dependencies.
 */
package com.zalsalio.android.auto.view;

public interface AutoFragment_GeneratedInjector {
  void injectAutoFragment(AutoFragment autoFragment);
}
