/*
 * Contract with one method that injects dependencies into an EPaperFragment.
 */
package com.zalsalio.android.e_paper.view;

public interface EPaperFragment_GeneratedInjector {
  void injectEPaperFragment(EPaperFragment ePaperFragment);
}
