/*
 * Creates SettingsViewModel objects on request: the factory keeps an FERepository provider, and
 * each get call fetches a repository and passes it to newInstance.
 */
package com.zalsalio.android.settings.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public SettingsViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // A fresh view model is built on every call, and newInstance also lets callers construct one
    // without a provider.
    return newInstance(feRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<FERepository> feRepositoryProvider) {
    return new SettingsViewModel_Factory(feRepositoryProvider);
  }

  public static SettingsViewModel newInstance(FERepository feRepository) {
    return new SettingsViewModel(feRepository);
  }
}
