/*
 * Creates BookmarkViewModel instances for Dagger. get() asks the stored provider for an
 * FERepository and forwards it to newInstance, which invokes the constructor. create() simply
 * wraps a given provider in a fresh factory.
 */
package com.zalsalio.android.bookmark.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkViewModel_Factory implements Factory<BookmarkViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  public BookmarkViewModel_Factory(Provider<FERepository> feRepositoryProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
  }

  @Override
  public BookmarkViewModel get() {
    // A new BookmarkViewModel results from each call, and the repository comes from the provider
    // each time rather than being cached here.
    return newInstance(feRepositoryProvider.get());
  }

  public static BookmarkViewModel_Factory create(Provider<FERepository> feRepositoryProvider) {
    return new BookmarkViewModel_Factory(feRepositoryProvider);
  }

  public static BookmarkViewModel newInstance(FERepository feRepository) {
    return new BookmarkViewModel(feRepository);
  }
}
