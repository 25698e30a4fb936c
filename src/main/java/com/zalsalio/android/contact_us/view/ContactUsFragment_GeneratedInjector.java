/*
 * Declares the hook through which a ContactUsFragment gets its dependencies injected.
 */
package com.zalsalio.android.contact_us.view;

public interface ContactUsFragment_GeneratedInjector {
  void injectContactUsFragment(ContactUsFragment contactUsFragment);
}
