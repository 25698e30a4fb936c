/*
 * Builds PhotoListViewModel instances for Dagger: get asks the stored FERepository provider for a
 * repository and hands it to newInstance, which calls the view model's constructor. Each get call
 * makes a new view model.
 */
package com.zalsalio.android.photo_list.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link PhotoListViewModel}.
 */
public final class PhotoListViewModel_Factory implements Factory<PhotoListViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public PhotoListViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public PhotoListViewModel get() {
    return newInstance(feRepositoryProvider.get());
  }

  public static PhotoListViewModel_Factory create(Provider<FERepository> feRepositoryProvider) {
    return new PhotoListViewModel_Factory(feRepositoryProvider);
  }

  /**
   * Static, so a caller holding a repository can build the view model without going through a
   * provider.
   */
  public static PhotoListViewModel newInstance(FERepository feRepository) {
    return new PhotoListViewModel(feRepository);
  }
}
