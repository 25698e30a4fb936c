package com.zalsalio.android.photo_list.view;

/**
 * Hilt entry point that injects the members of {@link PhotoListFragment}.
 */
public interface PhotoListFragment_GeneratedInjector {
  /**
   * Fills this fragment's injected fields; the fragment must not read them before this runs.
   */
  void injectPhotoListFragment(PhotoListFragment photoListFragment);
}
