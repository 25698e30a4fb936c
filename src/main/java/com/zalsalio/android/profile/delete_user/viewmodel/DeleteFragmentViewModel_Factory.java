/*
 * Creates DeleteFragmentViewModel instances for Dagger. Each get call pulls an FERepository from
 * the stored provider and passes it to newInstance, which runs the view model's constructor, so
 * every call yields a fresh view model.
 */
package com.zalsalio.android.profile.delete_user.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link DeleteFragmentViewModel}.
 */
public final class DeleteFragmentViewModel_Factory implements Factory<DeleteFragmentViewModel> {
  private final Provider<FERepository> repositoryProvider;

  public DeleteFragmentViewModel_Factory(Provider<FERepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteFragmentViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteFragmentViewModel_Factory create(Provider<FERepository> repositoryProvider) {
    return new DeleteFragmentViewModel_Factory(repositoryProvider);
  }

  /**
   * Static entry point for building the view model from a repository the caller already has, with
   * no provider involved.
   */
  public static DeleteFragmentViewModel newInstance(FERepository repository) {
    return new DeleteFragmentViewModel(repository);
  }
}
