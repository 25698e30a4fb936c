/*
 * Produces WebStoriesFragmentViewModel objects, constructing each with an FERepository taken from
 * the provider stored at construction. get() obtains a repository every time and delegates to the
 * static newInstance, so each call yields a new view model. create() does nothing beyond wrapping
 * the provider.
 */
package com.zalsalio.android.webstories.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebStoriesFragmentViewModel_Factory implements Factory<WebStoriesFragmentViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public WebStoriesFragmentViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public WebStoriesFragmentViewModel get() {
    return newInstance(feRepositoryProvider.get());
  }

  public static WebStoriesFragmentViewModel_Factory create(
      Provider<FERepository> feRepositoryProvider) {
    return new WebStoriesFragmentViewModel_Factory(feRepositoryProvider);
  }

  /**
   * Callable directly with an existing FERepository, skipping the provider.
   */
  public static WebStoriesFragmentViewModel newInstance(FERepository feRepository) {
    return new WebStoriesFragmentViewModel(feRepository);
  }
}
