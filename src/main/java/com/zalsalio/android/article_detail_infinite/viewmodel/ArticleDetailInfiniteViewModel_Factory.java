/*
 * Builds ArticleDetailInfiniteViewModel instances. get() resolves the stored FERepository provider
 * and passes the repository to newInstance, which calls the constructor. create only wraps the
 * provider and does no lookup.
 */
package com.zalsalio.android.article_detail_infinite.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDetailInfiniteViewModel_Factory implements Factory<ArticleDetailInfiniteViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public ArticleDetailInfiniteViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public ArticleDetailInfiniteViewModel get() {
    // Produces a new view model on every call. The repository may or may not be shared, depending
    // on how its provider is scoped.
    return newInstance(feRepositoryProvider.get());
  }

  public static ArticleDetailInfiniteViewModel_Factory create(
      Provider<FERepository> feRepositoryProvider) {
    return new ArticleDetailInfiniteViewModel_Factory(feRepositoryProvider);
  }

  /**
   * Static entry for callers that already have a repository and need no provider.
   */
  public static ArticleDetailInfiniteViewModel newInstance(FERepository feRepository) {
    return new ArticleDetailInfiniteViewModel(feRepository);
  }
}
