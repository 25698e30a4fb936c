/*
 * Wraps BookmarkViewModel's KeyModule.provide() as a Dagger Factory<String>. create() always
 * returns the single instance in InstanceHolder, built the first time that class is touched.
 * provide() checks the module's result with checkNotNullFromProvides, which fails if null came
 * back.
 */
package com.zalsalio.android.bookmark.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookmarkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookmarkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookmarkViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BookmarkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookmarkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
