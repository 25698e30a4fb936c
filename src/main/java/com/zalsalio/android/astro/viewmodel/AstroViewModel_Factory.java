/*
 * Produces AstroViewModel instances for Dagger. get() takes an FERepository from the stored
 * provider and builds the view model through the static newInstance. create only wraps a provider
 * in a new factory.
 */
package com.zalsalio.android.astro.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AstroViewModel_Factory implements Factory<AstroViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public AstroViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public AstroViewModel get() {
    // The provider is queried on each call, so repeated get() calls return different view models.
    return newInstance(feRepositoryProvider.get());
  }

  public static AstroViewModel_Factory create(Provider<FERepository> feRepositoryProvider) {
    return new AstroViewModel_Factory(feRepositoryProvider);
  }

  public static AstroViewModel newInstance(FERepository feRepository) {
    return new AstroViewModel(feRepository);
  }
}
