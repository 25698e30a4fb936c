package com.zalsalio.android.registration.login.view

import androidx.fragment.app.Fragment

// Supplies the fragment as the view model owner.
class FragmentSupplier(private val fragment: Fragment): Function0<Fragment> {
    /**
     * Returns the same fragment instance on every call, never a new one.
     */
    override fun invoke() = fragment
}
