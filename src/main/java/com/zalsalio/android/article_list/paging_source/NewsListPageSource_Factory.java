/*
 * Supplies NewsListPageSource objects to Dagger. Each get() reads an ApiInterface and then a url
 * String from the two stored providers and passes them to the constructor through newInstance. The
 * static create builds the factory itself, and newInstance lets wiring code construct a source
 * from values it already holds.
 */
package com.zalsalio.android.article_list.paging_source;

import com.zalsalio.android.util.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListPageSource_Factory implements Factory<NewsListPageSource> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<String> urlProvider;

  public NewsListPageSource_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<String> urlProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public NewsListPageSource get() {
    // The providers are asked again on every call, so each get() builds a new NewsListPageSource;
    // whether its arguments are shared depends on how those providers are bound.
    return newInstance(apiInterfaceProvider.get(), urlProvider.get());
  }

  public static NewsListPageSource_Factory create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<String> urlProvider) {
    return new NewsListPageSource_Factory(apiInterfaceProvider, urlProvider);
  }

  public static NewsListPageSource newInstance(ApiInterface apiInterface, String url) {
    return new NewsListPageSource(apiInterface, url);
  }
}
