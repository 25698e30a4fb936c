/*
 * Declares the hook a component uses to inject an AstroFragment.
 */
package com.zalsalio.android.astro.view;

public interface AstroFragment_GeneratedInjector {
  void injectAstroFragment(AstroFragment astroFragment);
}
