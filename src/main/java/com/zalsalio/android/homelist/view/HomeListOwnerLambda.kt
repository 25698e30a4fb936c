/*
 * Calls the given producer on each invocation and returns its owner without caching.
 */
package com.zalsalio.android.homelist.view

import androidx.lifecycle.ViewModelStoreOwner

class HomeListOwnerLambda(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
