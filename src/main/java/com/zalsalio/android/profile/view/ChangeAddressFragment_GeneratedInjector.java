package com.zalsalio.android.profile.view;

/**
 * Hilt entry point that injects the members of {@link ChangeAddressFragment}.
 */
public interface ChangeAddressFragment_GeneratedInjector {
  /**
   * Fills this fragment's injected fields; the fragment must not read them before this runs.
   */
  void injectChangeAddressFragment(ChangeAddressFragment changeAddressFragment);
}
