/*
 * Builds AllShowsViewModel instances: get() takes an FERepository from the held provider and hands
 * it to newInstance, which calls the constructor, so each get() returns a new view model.
 */
package com.zalsalio.android.audio.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllShowsViewModel_Factory implements Factory<AllShowsViewModel> {
  /**
   * Read at each get() call rather than when the factory is created.
   */
  private final Provider<FERepository> feRepositoryProvider;

  public AllShowsViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public AllShowsViewModel get() {
    return newInstance(feRepositoryProvider.get());
  }

  public static AllShowsViewModel_Factory create(
      Provider<FERepository> feRepositoryProvider) {
    return new AllShowsViewModel_Factory(feRepositoryProvider);
  }

  public static AllShowsViewModel newInstance(FERepository feRepository) {
    return new AllShowsViewModel(feRepository);
  }
}
