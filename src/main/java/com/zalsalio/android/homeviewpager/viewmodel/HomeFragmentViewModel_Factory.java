/*
 * Builds HomeFragmentViewModel objects for Dagger. The get method pulls an FERepository from the
 * held provider and passes it to the static newInstance, which calls the constructor with it.
 */
package com.zalsalio.android.homeviewpager.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentViewModel_Factory implements Factory<HomeFragmentViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public HomeFragmentViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public HomeFragmentViewModel get() {
    // The repository is resolved again on every call. Whether several view models share one
    // FERepository depends on how that type is bound, not on this factory.
    return newInstance(feRepositoryProvider.get());
  }

  public static HomeFragmentViewModel_Factory create(
      Provider<FERepository> feRepositoryProvider) {
    return new HomeFragmentViewModel_Factory(feRepositoryProvider);
  }

  public static HomeFragmentViewModel newInstance(FERepository feRepository) {
    return new HomeFragmentViewModel(feRepository);
  }
}
