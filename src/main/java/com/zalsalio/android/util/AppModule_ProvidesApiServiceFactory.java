/*
 * Supplies the ApiInterface by taking a Retrofit from the held provider and passing it to
 * AppModule.INSTANCE.providesApiService. The static providesApiService accepts a Retrofit the
 * caller already has.
 */
package com.zalsalio.android.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvidesApiServiceFactory implements Factory<ApiInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidesApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return providesApiService(retrofitProvider.get());
  }

  public static AppModule_ProvidesApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesApiServiceFactory(retrofitProvider);
  }

  public static ApiInterface providesApiService(Retrofit retrofit) {
    // A null return from the module method becomes an exception here instead of reaching the code
    // that depends on ApiInterface.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesApiService(retrofit));
  }
}
