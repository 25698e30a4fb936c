/*
 * Declares the method a component calls to inject dependencies into a ForgetPasswordFragment.
 */
package com.zalsalio.android.registration.forget_password.view;

public interface ForgetPasswordFragment_GeneratedInjector {
  void injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment);
}
