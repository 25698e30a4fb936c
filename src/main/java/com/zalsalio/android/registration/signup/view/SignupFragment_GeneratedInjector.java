/*
 * Declares the method a component calls to inject dependencies into a SignupFragment.
 */
package com.zalsalio.android.registration.signup.view;

public interface SignupFragment_GeneratedInjector {
  void injectSignupFragment(SignupFragment signupFragment);
}
