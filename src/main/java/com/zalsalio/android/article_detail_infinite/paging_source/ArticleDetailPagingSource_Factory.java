/*
 * Creates ArticleDetailPagingSource objects from four providers: the Application, an ApiInterface
 * and two Strings, a url and a story id. The constructor and create only store the providers.
 * get() reads each one and passes the values in constructor order to newInstance, so nothing is
 * resolved until a paging source is requested.
 */
package com.zalsalio.android.article_detail_infinite.paging_source;

import android.app.Application;

import com.zalsalio.android.util.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDetailPagingSource_Factory implements Factory<ArticleDetailPagingSource> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  /**
   * The url and storyId providers share the type Provider of String, so only argument position
   * tells them apart. Here url is always third and storyId fourth, and swapping them would still
   * compile.
   */
  private final Provider<String> urlProvider;

  private final Provider<String> storyIdProvider;

  public ArticleDetailPagingSource_Factory(Provider<Application> applicationProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<String> urlProvider,
      Provider<String> storyIdProvider) {
    this.applicationProvider = applicationProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.urlProvider = urlProvider;
    this.storyIdProvider = storyIdProvider;
  }

  @Override
  public ArticleDetailPagingSource get() {
    // Each call resolves all four providers once and builds a new paging source. Two calls with
    // the same url and story id therefore yield distinct objects.
    return newInstance(applicationProvider.get(), apiInterfaceProvider.get(), urlProvider.get(), storyIdProvider.get());
  }

  public static ArticleDetailPagingSource_Factory create(
      Provider<Application> applicationProvider, Provider<ApiInterface> apiInterfaceProvider,
      Provider<String> urlProvider, Provider<String> storyIdProvider) {
    return new ArticleDetailPagingSource_Factory(applicationProvider, apiInterfaceProvider, urlProvider, storyIdProvider);
  }

  public static ArticleDetailPagingSource newInstance(Application application,
      ApiInterface apiInterface, String url, String storyId) {
    // Argument order matches the ArticleDetailPagingSource constructor exactly, including the two
    // adjacent String parameters.
    return new ArticleDetailPagingSource(application, apiInterface, url, storyId);
  }
}
