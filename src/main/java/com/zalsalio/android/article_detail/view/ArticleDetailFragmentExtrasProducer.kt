/*
 * Supplies the CreationExtras for a view model request. An explicit producer takes priority;
 * otherwise the extras come from the lazily resolved owner's defaults, or CreationExtras.Empty
 * when the owner has none.
 */
package com.zalsalio.android.article_detail.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner

internal class ArticleDetailFragmentExtrasProducer(private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
  	if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else
  	CreationExtras.Empty}
}
