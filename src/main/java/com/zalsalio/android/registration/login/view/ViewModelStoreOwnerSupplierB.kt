/*
 * Delegates to ownerProducer for the ViewModelStoreOwner, and every invoke calls the producer
 * again, keeping no result.
 */
package com.zalsalio.android.registration.login.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplierB(
    val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
