/*
 * Adapts any producer into a ViewModelStoreOwner producer by casting its result, so a result that
 * is not an owner throws ClassCastException.
 */
package com.zalsalio.android.article_detail.view

import androidx.lifecycle.ViewModelStoreOwner

internal  class ViewModelOwnerProducer(private val ownerProducer: Function0<Any>) : Function0<ViewModelStoreOwner> {
    override operator fun invoke() = ownerProducer.invoke() as ViewModelStoreOwner
    }
