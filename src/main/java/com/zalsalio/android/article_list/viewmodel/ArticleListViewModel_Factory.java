/*
 * Builds ArticleListViewModel instances for Dagger. get() pulls an FERepository from the stored
 * provider and passes it to newInstance, which calls the constructor. The static create wraps a
 * provider in a new factory.
 */
package com.zalsalio.android.article_list.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleListViewModel_Factory implements Factory<ArticleListViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public ArticleListViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public ArticleListViewModel get() {
    // The provider is consulted on each call, so every get() yields a distinct view model.
    return newInstance(feRepositoryProvider.get());
  }

  public static ArticleListViewModel_Factory create(
      Provider<FERepository> feRepositoryProvider) {
    return new ArticleListViewModel_Factory(feRepositoryProvider);
  }

  public static ArticleListViewModel newInstance(FERepository feRepository) {
    return new ArticleListViewModel(feRepository);
  }
}
