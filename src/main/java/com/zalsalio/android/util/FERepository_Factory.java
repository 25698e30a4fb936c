/*
 * Builds FERepository instances from three providers: get() resolves the application, API
 * interface and database providers each time and passes them to the constructor in that order.
 * create() wraps providers into a factory; newInstance() builds a repository from values already
 * in hand. No instance is cached here.
 */
package com.zalsalio.android.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FERepository_Factory implements Factory<FERepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<MyDatabase> feDatabaseProvider;

  public FERepository_Factory(Provider<Application> applicationProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<MyDatabase> feDatabaseProvider) {
    this.applicationProvider = applicationProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.feDatabaseProvider = feDatabaseProvider;
  }

  @Override
  public FERepository get() {
    // The three providers are resolved in argument order on every call; any sharing comes from how
    // those providers are scoped.
    return newInstance(applicationProvider.get(), apiInterfaceProvider.get(), feDatabaseProvider.get());
  }

  public static FERepository_Factory create(Provider<Application> applicationProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<MyDatabase> feDatabaseProvider) {
    return new FERepository_Factory(applicationProvider, apiInterfaceProvider, feDatabaseProvider);
  }

  public static FERepository newInstance(Application application, ApiInterface apiInterface,
      MyDatabase feDatabase) {
    return new FERepository(application, apiInterface, feDatabase);
  }
}
