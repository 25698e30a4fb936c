/*
 * Chooses the ViewModelProvider.Factory for a view model request. It uses the owner's default
 * factory when the owner provides one, and falls back to the fragment's own default factory
 * otherwise.
 */
package com.zalsalio.android.article_detail.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ArticleDetailFragmentFactoryProducer(private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // Reading value resolves the lazy owner on the first call only; later calls reuse that same
    // owner.
    val owner = ownerDelegate.value
    return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else
    	thisViewModels.defaultViewModelProviderFactory
  }
}
