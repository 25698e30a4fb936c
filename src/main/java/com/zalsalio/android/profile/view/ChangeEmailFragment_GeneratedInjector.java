package com.zalsalio.android.profile.view;

/**
 * Hilt entry point that injects the members of {@link ChangeEmailFragment}.
 */
public interface ChangeEmailFragment_GeneratedInjector {
  /**
   * Fills this fragment's injected fields; the fragment must not read them before this runs.
   */
  void injectChangeEmailFragment(ChangeEmailFragment changeEmailFragment);
}
