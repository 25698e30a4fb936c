/*
 * Declares one method that takes an FEApplication and injects its members.
 */
package com.zalsalio.android.util;

public interface FEApplication_GeneratedInjector {
  void injectFEApplication(FEApplication feApplication);
}
