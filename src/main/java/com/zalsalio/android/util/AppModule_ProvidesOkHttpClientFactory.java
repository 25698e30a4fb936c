/*
 * Supplies the OkHttpClient. get fetches a NetworkInterceptor from the held provider and hands it
 * to AppModule.INSTANCE.providesOkHttpClient, which returns the client. This class caches nothing,
 * so each get goes through the module method again unless the factory is wrapped in a scope.
 */
package com.zalsalio.android.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<NetworkInterceptor> networkInterceptorProvider;

  public AppModule_ProvidesOkHttpClientFactory(
      Provider<NetworkInterceptor> networkInterceptorProvider) {
    this.networkInterceptorProvider = networkInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(networkInterceptorProvider.get());
  }

  public static AppModule_ProvidesOkHttpClientFactory create(
      Provider<NetworkInterceptor> networkInterceptorProvider) {
    return new AppModule_ProvidesOkHttpClientFactory(networkInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(NetworkInterceptor networkInterceptor) {
    // checkNotNullFromProvides throws if the module method returns null, so the failure shows up
    // where the client is built rather than at first use.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesOkHttpClient(networkInterceptor));
  }
}
