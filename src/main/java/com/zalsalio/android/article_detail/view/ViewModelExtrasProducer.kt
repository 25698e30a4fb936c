/*
 * Supplies the CreationExtras for a lazily created ViewModel. A caller-given producer wins, then
 * the owner's default extras, and CreationExtras.Empty if neither applies.
 */
package com.zalsalio.android.article_detail.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ViewModelExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val ownerLazy: Lazy<ViewModelStoreOwner>
    ) : Function0<CreationExtras> {
        /**
         * ownerLazy.value is read only when no producer is given, so the owner is resolved only in
         * that case.
         */
        override operator fun invoke() = 
            extrasProducer?.invoke() ?:
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
