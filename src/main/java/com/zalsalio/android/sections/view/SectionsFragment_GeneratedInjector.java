/*
 * Declares the method a component calls to inject dependencies into a SectionsFragment.
 */
package com.zalsalio.android.sections.view;

public interface SectionsFragment_GeneratedInjector {
  void injectSectionsFragment(SectionsFragment sectionsFragment);
}
