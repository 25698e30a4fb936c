package com.zalsalio.android.profile.view;

/**
 * Hilt entry point that injects the members of {@link ChangeMobileFragment}.
 */
public interface ChangeMobileFragment_GeneratedInjector {
  /**
   * Fills this fragment's injected fields; the fragment must not read them before this runs.
   */
  void injectChangeMobileFragment(ChangeMobileFragment changeMobileFragment);
}
