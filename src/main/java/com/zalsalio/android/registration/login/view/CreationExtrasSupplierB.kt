/*
 * Yields the CreationExtras for view model creation: non-null extras from extrasProducer win, else
 * the owner's default extras, else an empty set.
 */
package com.zalsalio.android.registration.login.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplierB(val extrasProducer: Function0<CreationExtras?>?, private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val callerExtras =
            extrasProducer?.invoke()
        // A null producer and a null result both fall through to the owner.
        if (callerExtras != null) {
            return callerExtras
        }
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
