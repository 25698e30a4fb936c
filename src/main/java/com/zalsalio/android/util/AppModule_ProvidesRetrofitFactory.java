/*
 * Dagger factory for Retrofit: each get asks clientProvider for an OkHttpClient and hands it to
 * AppModule.INSTANCE.providesRetrofit. This class keeps no instance, so every get calls the module
 * again. A null from the module throws instead of being returned.
 */
package com.zalsalio.android.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvidesRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofit(clientProvider.get());
  }

  public static AppModule_ProvidesRetrofitFactory create(Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvidesRetrofitFactory(clientProvider);
  }

  public static Retrofit providesRetrofit(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesRetrofit(client));
  }
}
