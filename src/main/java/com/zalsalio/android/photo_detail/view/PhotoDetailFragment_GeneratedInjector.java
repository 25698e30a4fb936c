/*
 * Declares one entry point for filling the injected members of a given PhotoDetailFragment.
 */
package com.zalsalio.android.photo_detail.view;

public interface PhotoDetailFragment_GeneratedInjector {
  void injectPhotoDetailFragment(PhotoDetailFragment photoDetailFragment);
}
