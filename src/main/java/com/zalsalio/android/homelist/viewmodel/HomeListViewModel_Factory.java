/*
 * Creates HomeListViewModel instances for Dagger. get fetches an FERepository from the stored
 * Provider and hands it to newInstance, so each call builds a new view model.
 */
package com.zalsalio.android.homelist.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeListViewModel_Factory implements Factory<HomeListViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public HomeListViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public HomeListViewModel get() {
    return newInstance(feRepositoryProvider.get());
  }

  public static HomeListViewModel_Factory create(Provider<FERepository> feRepositoryProvider) {
    return new HomeListViewModel_Factory(feRepositoryProvider);
  }

  // Usable without a Provider when a repository is already at hand; it only calls the constructor.
  public static HomeListViewModel newInstance(FERepository feRepository) {
    return new HomeListViewModel(feRepository);
  }
}
