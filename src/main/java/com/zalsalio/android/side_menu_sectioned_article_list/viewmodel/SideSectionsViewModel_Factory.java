/*
 * Creates SideSectionsViewModel objects on request: the factory holds an FERepository provider,
 * and each get call pulls a repository and passes it to newInstance, which calls the constructor.
 */
package com.zalsalio.android.side_menu_sectioned_article_list.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SideSectionsViewModel_Factory implements Factory<SideSectionsViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public SideSectionsViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public SideSectionsViewModel get() {
    return newInstance(feRepositoryProvider.get());
  }

  /**
   * A static alternative to the constructor that only wraps the given provider.
   */
  public static SideSectionsViewModel_Factory create(
      Provider<FERepository> feRepositoryProvider) {
    return new SideSectionsViewModel_Factory(feRepositoryProvider);
  }

  public static SideSectionsViewModel newInstance(FERepository feRepository) {
    return new SideSectionsViewModel(feRepository);
  }
}
