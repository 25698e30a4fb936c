/*
 * Picks the factory used to build a ViewModel: the owner's default factory if the owner offers
 * one, otherwise the fragment's own default factory.
 */
package com.zalsalio.android.article_detail.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelFactoryProducer(
        private val fragment: Fragment, 
        private val ownerLazy: Lazy<ViewModelStoreOwner>
    ) : Function0<ViewModelProvider.Factory> {
        override operator fun invoke(): ViewModelProvider.Factory {
            // The first read of ownerLazy.value resolves the owner, and later calls reuse that
            // same instance.
            return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.
            defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
    }
