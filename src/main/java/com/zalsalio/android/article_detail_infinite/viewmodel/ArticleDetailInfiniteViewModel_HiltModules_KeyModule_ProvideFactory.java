/*
 * Exposes KeyModule's view-model name as a Dagger Factory of String. One stateless instance is
 * shared by every caller of create.
 */
package com.zalsalio.android.article_detail_infinite.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleDetailInfiniteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArticleDetailInfiniteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder makes JVM class initialisation create the instance lazily, on first
    // access, and only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the module returns null, so no null key reaches the set.
    return Preconditions.checkNotNullFromProvides(ArticleDetailInfiniteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ArticleDetailInfiniteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleDetailInfiniteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
