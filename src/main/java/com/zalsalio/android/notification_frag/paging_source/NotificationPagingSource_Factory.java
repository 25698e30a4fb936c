/*
 * Creates NotificationPagingSource objects for Dagger from two providers, an ApiInterface and a
 * String url. On every get call it resolves both and hands them to the constructor, in that order,
 * through newInstance.
 */
package com.zalsalio.android.notification_frag.paging_source;

import com.zalsalio.android.util.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPagingSource_Factory implements Factory<NotificationPagingSource> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  /**
   * The url is read on each get call, so a provider that returns different strings yields paging
   * sources bound to different urls.
   */
  private final Provider<String> urlProvider;

  public NotificationPagingSource_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<String> urlProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public NotificationPagingSource get() {
    return newInstance(apiInterfaceProvider.get(), urlProvider.get());
  }

  public static NotificationPagingSource_Factory create(
      Provider<ApiInterface> apiInterfaceProvider, Provider<String> urlProvider) {
    return new NotificationPagingSource_Factory(apiInterfaceProvider, urlProvider);
  }

  /**
   * The arguments go to the constructor in this order: apiInterface first, then url.
   */
  public static NotificationPagingSource newInstance(ApiInterface apiInterface, String url) {
    return new NotificationPagingSource(apiInterface, url);
  }
}
