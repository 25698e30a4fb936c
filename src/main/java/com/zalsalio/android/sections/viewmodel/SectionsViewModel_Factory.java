/*
 * Creates SectionsViewModel objects on request: the factory keeps an FERepository provider, and
 * each get call fetches a repository and hands it to newInstance.
 */
package com.zalsalio.android.sections.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionsViewModel_Factory implements Factory<SectionsViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public SectionsViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public SectionsViewModel get() {
    // The provider is asked again on every call, so whether the repository is shared depends on
    // how it is bound.
    return newInstance(feRepositoryProvider.get());
  }

  public static SectionsViewModel_Factory create(Provider<FERepository> feRepositoryProvider) {
    return new SectionsViewModel_Factory(feRepositoryProvider);
  }

  public static SectionsViewModel newInstance(FERepository feRepository) {
    return new SectionsViewModel(feRepository);
  }
}
