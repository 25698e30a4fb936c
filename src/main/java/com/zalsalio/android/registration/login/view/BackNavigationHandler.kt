package com.zalsalio.android.registration.login.view

import android.view.View
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.util.AppUtil

// Shows the bottom bar, hides the keyboard and pops the back stack.
internal class BackNavigationHandler (val parentActivity: HomeActivity?,val fragment: LoginFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        parentActivity?.showBottomBar()
        fragment.activity?.let { AppUtil.NetworkUtils.hideKeyboard(it) }
        // Pops synchronously. Once the fragment has no activity, the pop is skipped and no error
        // is raised.
        fragment.activity?.supportFragmentManager?.popBackStackImmediate()
    }
}
