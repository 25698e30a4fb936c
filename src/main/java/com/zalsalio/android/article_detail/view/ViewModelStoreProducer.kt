/*
 * Returns the ViewModelStore of a lazily resolved owner, so the owner is resolved on the first
 * call rather than at construction.
 */
package com.zalsalio.android.article_detail.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override operator fun invoke() = ownerLazy.value.viewModelStore
    }
