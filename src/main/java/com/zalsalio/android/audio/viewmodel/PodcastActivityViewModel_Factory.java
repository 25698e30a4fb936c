/*
 * Builds PodcastActivityViewModel instances from two dependencies: get() takes an FERepository and
 * a DataStoreManager from their providers and passes both to newInstance, which calls the
 * constructor. Both providers are held from construction onward, but neither is queried until
 * get() runs, and each get() call queries both again and constructs a new view model.
 */
package com.zalsalio.android.audio.viewmodel;

import com.zalsalio.android.util.FERepository;
import com.zalsalio.android.util.datastore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodcastActivityViewModel_Factory implements Factory<PodcastActivityViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  /**
   * Kept alongside the repository provider; both are needed for every view model built.
   */
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public PodcastActivityViewModel_Factory(Provider<FERepository> feRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public PodcastActivityViewModel get() {
    // Arguments go in constructor order, repository first and data store second; swapping the
    // providers at creation would not compile, since their types differ.
    return newInstance(feRepositoryProvider.get(), dataStoreManagerProvider.get());
  }

  public static PodcastActivityViewModel_Factory create(
      Provider<FERepository> feRepositoryProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new PodcastActivityViewModel_Factory(feRepositoryProvider, dataStoreManagerProvider);
  }

  public static PodcastActivityViewModel newInstance(FERepository feRepository,
      DataStoreManager dataStoreManager) {
    return new PodcastActivityViewModel(feRepository, dataStoreManager);
  }
}
