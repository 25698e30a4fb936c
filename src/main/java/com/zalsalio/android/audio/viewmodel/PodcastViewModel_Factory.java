/*
 * Builds PodcastViewModel instances: get() pulls an FERepository from the held provider and passes
 * it to newInstance, which calls the constructor, so each get() returns a new view model.
 */
package com.zalsalio.android.audio.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodcastViewModel_Factory implements Factory<PodcastViewModel> {
  /**
   * Queried on each get() call, not at factory creation.
   */
  private final Provider<FERepository> feRepositoryProvider;

  public PodcastViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public PodcastViewModel get() {
    return newInstance(feRepositoryProvider.get());
  }

  public static PodcastViewModel_Factory create(Provider<FERepository> feRepositoryProvider) {
    return new PodcastViewModel_Factory(feRepositoryProvider);
  }

  public static PodcastViewModel newInstance(FERepository feRepository) {
    return new PodcastViewModel(feRepository);
  }
}
