/*
 * Builds VideoListViewModel objects, each constructed with an FERepository drawn from the stored
 * provider. get() pulls a repository on each call and hands it to the static newInstance, so every
 * get() returns a new view model, while create() only wraps the provider.
 */
package com.zalsalio.android.video_list.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoListViewModel_Factory implements Factory<VideoListViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public VideoListViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public VideoListViewModel get() {
    return newInstance(feRepositoryProvider.get());
  }

  public static VideoListViewModel_Factory create(Provider<FERepository> feRepositoryProvider) {
    return new VideoListViewModel_Factory(feRepositoryProvider);
  }

  /**
   * Usable directly when a repository is already available, bypassing the provider entirely.
   */
  public static VideoListViewModel newInstance(FERepository feRepository) {
    return new VideoListViewModel(feRepository);
  }
}
