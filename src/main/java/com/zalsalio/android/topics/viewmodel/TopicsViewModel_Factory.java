/*
 * Builds TopicsViewModel objects. get takes an FERepository from the held provider and passes it
 * to newInstance, which calls the constructor. The static create and newInstance methods let
 * callers build the factory, or build a view model from an existing repository.
 */
package com.zalsalio.android.topics.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicsViewModel_Factory implements Factory<TopicsViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public TopicsViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public TopicsViewModel get() {
    // Each call returns a new view model; only the repository may be shared, depending on its
    // provider.
    return newInstance(feRepositoryProvider.get());
  }

  public static TopicsViewModel_Factory create(Provider<FERepository> feRepositoryProvider) {
    return new TopicsViewModel_Factory(feRepositoryProvider);
  }

  public static TopicsViewModel newInstance(FERepository feRepository) {
    return new TopicsViewModel(feRepository);
  }
}
