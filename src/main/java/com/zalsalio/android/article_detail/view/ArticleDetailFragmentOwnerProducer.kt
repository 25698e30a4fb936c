/*
 * Wraps an owner-supplying lambda as a Function0; each invoke calls the lambda again instead of
 * caching its result.
 */
package com.zalsalio.android.article_detail.view

import androidx.lifecycle.ViewModelStoreOwner

internal class ArticleDetailFragmentOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
