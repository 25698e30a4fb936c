/*
 * Presents the string from WebStoriesFragmentViewModel_HiltModules.KeyModule.provide() as a
 * Factory, with create() always returning one shared instance. get() and the static provide() both
 * yield that string once checkNotNullFromProvides has confirmed it is not null.
 */
package com.zalsalio.android.webstories.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebStoriesFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebStoriesFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebStoriesFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily on the first create() call, and class initialization ensures exactly
   * one is created.
   */
  private static final class InstanceHolder {
    private static final WebStoriesFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebStoriesFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
