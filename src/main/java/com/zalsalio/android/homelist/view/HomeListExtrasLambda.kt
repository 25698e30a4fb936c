/*
 * Supplies CreationExtras for ViewModel creation. The given producer wins when it returns
 * non-null; otherwise the owner's default extras are used, or CreationExtras.Empty when the owner
 * has no default factory.
 */
package com.zalsalio.android.homelist.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HomeListExtrasLambda(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // The lazy owner is only resolved when the producer is absent or yields null.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
