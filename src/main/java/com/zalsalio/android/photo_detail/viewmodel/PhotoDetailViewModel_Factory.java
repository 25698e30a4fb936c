/*
 * Supplies PhotoDetailViewModel objects to Dagger. The get method resolves an FERepository from
 * the held provider and passes it through newInstance to the view model's constructor.
 */
package com.zalsalio.android.photo_detail.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoDetailViewModel_Factory implements Factory<PhotoDetailViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public PhotoDetailViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public PhotoDetailViewModel get() {
    // A new view model is returned each time. Sharing of the repository is decided by its
    // binding's scope.
    return newInstance(feRepositoryProvider.get());
  }

  public static PhotoDetailViewModel_Factory create(
      Provider<FERepository> feRepositoryProvider) {
    return new PhotoDetailViewModel_Factory(feRepositoryProvider);
  }

  public static PhotoDetailViewModel newInstance(FERepository feRepository) {
    return new PhotoDetailViewModel(feRepository);
  }
}
