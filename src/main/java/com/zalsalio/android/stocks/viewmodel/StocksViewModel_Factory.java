/*
 * Creates StocksViewModel objects on request: the factory keeps an FERepository provider, and
 * every get call fetches a repository and hands it to newInstance.
 */
package com.zalsalio.android.stocks.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StocksViewModel_Factory implements Factory<StocksViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public StocksViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public StocksViewModel get() {
    // No caching happens here: each call constructs a separate StocksViewModel around the
    // repository the provider returns.
    return newInstance(feRepositoryProvider.get());
  }

  public static StocksViewModel_Factory create(Provider<FERepository> feRepositoryProvider) {
    return new StocksViewModel_Factory(feRepositoryProvider);
  }

  public static StocksViewModel newInstance(FERepository feRepository) {
    return new StocksViewModel(feRepository);
  }
}
