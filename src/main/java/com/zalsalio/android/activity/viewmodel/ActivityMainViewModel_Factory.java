/*
 * Builds ActivityMainViewModel instances for Dagger from three providers: an FERepository, the
 * Application and a DataStoreManager. create stores the providers in a new factory. get pulls one
 * value from each provider on every call and passes them to newInstance, which calls the view
 * model constructor. newInstance can also be called directly when the three dependencies are
 * already at hand.
 */
package com.zalsalio.android.activity.viewmodel;

import android.app.Application;

import com.zalsalio.android.util.FERepository;
import com.zalsalio.android.util.datastore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityMainViewModel_Factory implements Factory<ActivityMainViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public ActivityMainViewModel_Factory(Provider<FERepository> feRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public ActivityMainViewModel get() {
    // The arguments follow the constructor's order, and the providers are read repository first,
    // then application, then data store.
    return newInstance(feRepositoryProvider.get(), applicationProvider.get(), dataStoreManagerProvider.get());
  }

  public static ActivityMainViewModel_Factory create(Provider<FERepository> feRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new ActivityMainViewModel_Factory(feRepositoryProvider, applicationProvider, dataStoreManagerProvider);
  }

  public static ActivityMainViewModel newInstance(FERepository feRepository,
      Application application, DataStoreManager dataStoreManager) {
    return new ActivityMainViewModel(feRepository, application, dataStoreManager);
  }
}
