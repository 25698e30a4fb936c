/*
 * Declares the one entry point that performs member injection on a Settings instance.
 */
package com.zalsalio.android.settings.view;

public interface Settings_GeneratedInjector {
  void injectSettings(Settings settings);
}
