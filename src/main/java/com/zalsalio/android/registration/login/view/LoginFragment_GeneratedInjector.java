/*
 * Declares the method a component calls to inject dependencies into a LoginFragment.
 */
package com.zalsalio.android.registration.login.view;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
