/*
 * Picks the factory used to build a view model. If the owner supplies defaults, its default
 * factory is used; otherwise the fragment's default factory is.
 */
package com.zalsalio.android.article_detail.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ArticleDetailFragmentUserDataFactoryProducer(private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // Touching value forces the lazy owner, so the owner must be obtainable by the time this
    // producer is invoked.
    val owner = ownerDelegate.value
    return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else
    	thisViewModels.defaultViewModelProviderFactory
  }
}
