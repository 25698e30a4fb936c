/*
 * Builds LoginViewModel objects from two providers, one for FERepository and one for Application.
 * get resolves both providers and passes the values to newInstance, which calls the constructor.
 * create pairs the two providers in a new factory without resolving either one.
 */
package com.zalsalio.android.registration.login.viewmodel;

import android.app.Application;

import com.zalsalio.android.util.FERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public LoginViewModel_Factory(Provider<FERepository> feRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginViewModel get() {
    // The providers are resolved in the order of the constructor's parameters, repository first
    // and then Application. If the LoginViewModel constructor is reordered, newInstance has to
    // change to match it.
    return newInstance(feRepositoryProvider.get(), applicationProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<FERepository> feRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new LoginViewModel_Factory(feRepositoryProvider, applicationProvider);
  }

  public static LoginViewModel newInstance(FERepository feRepository, Application application) {
    return new LoginViewModel(feRepository, application);
  }
}
