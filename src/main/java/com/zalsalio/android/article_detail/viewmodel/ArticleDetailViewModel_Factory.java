/*
 * Builds ArticleDetailViewModel instances. get() asks the stored FERepository provider for a
 * repository and passes it to newInstance, which calls the view model's constructor.
 */
package com.zalsalio.android.article_detail.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDetailViewModel_Factory implements Factory<ArticleDetailViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public ArticleDetailViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public ArticleDetailViewModel get() {
    // Every call constructs a new view model. Only the repository it receives may be shared,
    // depending on the provider's scope.
    return newInstance(feRepositoryProvider.get());
  }

  public static ArticleDetailViewModel_Factory create(
      Provider<FERepository> feRepositoryProvider) {
    return new ArticleDetailViewModel_Factory(feRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the view model without a
   * factory.
   */
  public static ArticleDetailViewModel newInstance(FERepository feRepository) {
    return new ArticleDetailViewModel(feRepository);
  }
}
