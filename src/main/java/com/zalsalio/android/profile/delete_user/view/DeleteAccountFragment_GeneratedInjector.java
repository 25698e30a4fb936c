package com.zalsalio.android.profile.delete_user.view;

/**
 * Hilt entry point that injects the members of {@link DeleteAccountFragment}.
 */
public interface DeleteAccountFragment_GeneratedInjector {
  /**
   * Fills this fragment's injected fields; the fragment must not read them before this runs.
   */
  void injectDeleteAccountFragment(DeleteAccountFragment deleteAccountFragment);
}
