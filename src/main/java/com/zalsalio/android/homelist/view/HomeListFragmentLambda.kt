/*
 * Returns the same fragment it was constructed with on every call.
 */
package com.zalsalio.android.homelist.view

import androidx.fragment.app.Fragment

class HomeListFragmentLambda(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
