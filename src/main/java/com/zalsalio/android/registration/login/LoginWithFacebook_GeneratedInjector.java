/*
 * Declares the method a component calls to inject dependencies into LoginWithFacebook.
 */
package com.zalsalio.android.registration.login;

public interface LoginWithFacebook_GeneratedInjector {
  void injectLoginWithFacebook(LoginWithFacebook loginWithFacebook);
}
