/*
 * Wraps KeyModule.provide() as a Dagger Factory<String>, so that get() and the static provide()
 * both return the class-name key. The value goes through Preconditions.checkNotNullFromProvides,
 * so a null from the module fails at once. create() always returns the one stateless instance held
 * in InstanceHolder.
 */
package com.zalsalio.android.article_list.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArticleListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ArticleListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * A nested holder class defers creating INSTANCE until create() first touches it, and JVM class
   * initialization keeps that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ArticleListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
