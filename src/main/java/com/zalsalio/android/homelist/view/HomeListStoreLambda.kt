/*
 * Returns the lazily resolved owner's ViewModelStore; reading value forces the owner on the first
 * call.
 */
package com.zalsalio.android.homelist.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeListStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
