/*
 * Produces ArticleDetailAdapter instances from a Provider of its ArticleDetailClickListener.
 * create wraps the provider in a new factory, and get takes a listener from it on each call and
 * passes it to newInstance, which invokes the adapter's constructor. newInstance also serves
 * callers that already hold a listener.
 */
package com.zalsalio.android.article_detail.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDetailAdapter_Factory implements Factory<ArticleDetailAdapter> {
  private final Provider<ArticleDetailAdapter.ArticleDetailClickListener> listenerProvider;

  public ArticleDetailAdapter_Factory(
      Provider<ArticleDetailAdapter.ArticleDetailClickListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public ArticleDetailAdapter get() {
    return newInstance(listenerProvider.get());
  }

  public static ArticleDetailAdapter_Factory create(
      Provider<ArticleDetailAdapter.ArticleDetailClickListener> listenerProvider) {
    return new ArticleDetailAdapter_Factory(listenerProvider);
  }

  public static ArticleDetailAdapter newInstance(ArticleDetailAdapter.ArticleDetailClickListener listener) {
    return new ArticleDetailAdapter(listener);
  }
}
