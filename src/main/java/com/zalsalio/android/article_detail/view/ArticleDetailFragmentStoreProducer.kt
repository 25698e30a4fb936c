/*
 * Returns the view model store of the lazily resolved owner; the owner itself is obtained on the
 * first call only.
 */
package com.zalsalio.android.article_detail.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ArticleDetailFragmentStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
