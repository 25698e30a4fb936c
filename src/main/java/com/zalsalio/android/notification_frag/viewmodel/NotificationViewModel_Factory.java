/*
 * Produces NotificationViewModel objects for Dagger. The get method asks the stored provider for
 * an FERepository and hands it to newInstance, which calls the constructor.
 */
package com.zalsalio.android.notification_frag.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public NotificationViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public NotificationViewModel get() {
    // A new view model is created on each call. The repository is fresh or shared according to the
    // scope of its own binding.
    return newInstance(feRepositoryProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<FERepository> feRepositoryProvider) {
    return new NotificationViewModel_Factory(feRepositoryProvider);
  }

  public static NotificationViewModel newInstance(FERepository feRepository) {
    return new NotificationViewModel(feRepository);
  }
}
