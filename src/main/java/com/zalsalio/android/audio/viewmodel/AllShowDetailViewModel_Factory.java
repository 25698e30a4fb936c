/*
 * Builds AllShowDetailViewModel instances: get() asks the held provider for an FERepository and
 * passes it to newInstance, which calls the view model's constructor, so every get() call produces
 * a new view model.
 */
package com.zalsalio.android.audio.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllShowDetailViewModel_Factory implements Factory<AllShowDetailViewModel> {
  /**
   * Queried at each get() call, not when the factory is built, so the repository is resolved only
   * when a view model is needed.
   */
  private final Provider<FERepository> feRepositoryProvider;

  public AllShowDetailViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public AllShowDetailViewModel get() {
    return newInstance(feRepositoryProvider.get());
  }

  public static AllShowDetailViewModel_Factory create(
      Provider<FERepository> feRepositoryProvider) {
    return new AllShowDetailViewModel_Factory(feRepositoryProvider);
  }

  public static AllShowDetailViewModel newInstance(FERepository feRepository) {
    return new AllShowDetailViewModel(feRepository);
  }
}
