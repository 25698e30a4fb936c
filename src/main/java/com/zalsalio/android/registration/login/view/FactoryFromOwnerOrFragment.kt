/*
 * Picks the ViewModelProvider.Factory for view model creation from the lazily resolved owner, and
 * uses the fragment's default factory when the owner offers none.
 */
package com.zalsalio.android.registration.login.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryFromOwnerOrFragment(val fragment: Fragment, private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    /**
     * Each call reads ownerLazy, so the owner is resolved on first use.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Prefer the owner's default factory, else fall back to the fragment's.
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
