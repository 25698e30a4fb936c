/*
 * Builds AutoViewModel objects for Dagger. Each get() call pulls an FERepository from the stored
 * provider and passes it to newInstance, which calls the constructor directly. The static create()
 * only wraps a provider in a new factory.
 */
package com.zalsalio.android.auto.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoViewModel_Factory implements Factory<AutoViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public AutoViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public AutoViewModel get() {
    // The provider is asked again on every call, so the ViewModel is new each time, while the
    // repository's sharing depends on how that provider is scoped.
    return newInstance(feRepositoryProvider.get());
  }

  public static AutoViewModel_Factory create(Provider<FERepository> feRepositoryProvider) {
    return new AutoViewModel_Factory(feRepositoryProvider);
  }

  public static AutoViewModel newInstance(FERepository feRepository) {
    return new AutoViewModel(feRepository);
  }
}
