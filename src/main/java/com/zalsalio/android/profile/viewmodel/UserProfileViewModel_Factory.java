/*
 * Builds UserProfileViewModel objects from an FERepository provider. Each get call asks the
 * provider for a repository and passes it to newInstance, which calls the constructor. create only
 * wraps a provider in a new factory.
 */
package com.zalsalio.android.profile.viewmodel;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<FERepository> repositoryProvider;

  public UserProfileViewModel_Factory(Provider<FERepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // The provider is asked again on each call, so whether view models share one repository
    // depends on that provider's scope, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static UserProfileViewModel_Factory create(Provider<FERepository> repositoryProvider) {
    return new UserProfileViewModel_Factory(repositoryProvider);
  }

  public static UserProfileViewModel newInstance(FERepository repository) {
    return new UserProfileViewModel(repository);
  }
}
