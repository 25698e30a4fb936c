/*
 * Declares the method a component calls to inject dependencies into an OtpVerifyFragment.
 */
package com.zalsalio.android.registration.otp_verify.view;

public interface OtpVerifyFragment_GeneratedInjector {
  void injectOtpVerifyFragment(OtpVerifyFragment otpVerifyFragment);
}
