/*
 * Dagger factory that builds a VideoViewModel from a repository provider and a DataStoreManager
 * provider. create() wraps them, and get() reads one value from each and hands them to
 * newInstance().
 */
package com.zalsalio.android.video_detail.viewmodel;

import com.zalsalio.android.util.FERepository;
import com.zalsalio.android.util.datastore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public VideoViewModel_Factory(Provider<FERepository> feRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  /**
   * Calls both providers on every invocation, so each call builds a new view model.
   */
  @Override
  public VideoViewModel get() {
    return newInstance(feRepositoryProvider.get(), dataStoreManagerProvider.get());
  }

  public static VideoViewModel_Factory create(Provider<FERepository> feRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new VideoViewModel_Factory(feRepositoryProvider, dataStoreManagerProvider);
  }

  /**
   * Constructs the view model straight from dependencies that are already in hand, bypassing the
   * providers.
   */
  public static VideoViewModel newInstance(FERepository feRepository,
      DataStoreManager dataStoreManager) {
    return new VideoViewModel(feRepository, dataStoreManager);
  }
}
