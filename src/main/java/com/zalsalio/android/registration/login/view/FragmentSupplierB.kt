package com.zalsalio.android.registration.login.view

import androidx.fragment.app.Fragment

// Supplies the fragment as the view model owner.
class FragmentSupplierB(private val fragment: Fragment): Function0<Fragment> {
    /**
     * Every call yields the fragment given at construction, never a new one.
     */
    override fun invoke() = fragment
}
