/*
 * Returns the ViewModelStore of the owner held in ownerLazy, resolving that owner on first
 * invocation.
 */
package com.zalsalio.android.registration.login.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
