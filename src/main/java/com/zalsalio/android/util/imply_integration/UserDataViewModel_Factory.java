/*
 * Dagger factory that builds a UserDataViewModel from three providers: repository, shared
 * preferences and the Application. create() wraps the providers, and get() pulls one value from
 * each and passes them to newInstance().
 */
package com.zalsalio.android.util.imply_integration;

import android.app.Application;

import com.zalsalio.android.util.FERepository;
import com.zalsalio.android.util.FESharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataViewModel_Factory implements Factory<UserDataViewModel> {
  private final Provider<FERepository> feRepositoryProvider;

  private final Provider<FESharedPreference> feSharedPreferenceProvider;

  private final Provider<Application> applicationProvider;

  public UserDataViewModel_Factory(Provider<FERepository> feRepositoryProvider,
      Provider<FESharedPreference> feSharedPreferenceProvider,
      Provider<Application> applicationProvider) {
    this.feRepositoryProvider = feRepositoryProvider;
    this.feSharedPreferenceProvider = feSharedPreferenceProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Calls every provider on each invocation, so each call returns a new view model. Whether its
   * dependencies are shared depends on how the providers are scoped.
   */
  @Override
  public UserDataViewModel get() {
    return newInstance(feRepositoryProvider.get(), feSharedPreferenceProvider.get(), applicationProvider.get());
  }

  public static UserDataViewModel_Factory create(Provider<FERepository> feRepositoryProvider,
      Provider<FESharedPreference> feSharedPreferenceProvider,
      Provider<Application> applicationProvider) {
    return new UserDataViewModel_Factory(feRepositoryProvider, feSharedPreferenceProvider, applicationProvider);
  }

  /**
   * Direct constructor call, usable without providers when the dependencies are already in hand.
   */
  public static UserDataViewModel newInstance(FERepository feRepository,
      FESharedPreference feSharedPreference, Application application) {
    return new UserDataViewModel(feRepository, feSharedPreference, application);
  }
}
