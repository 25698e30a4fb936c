package com.zalsalio.android.registration.login.view

import android.view.View
import com.zalsalio.android.activity.HomeActivity

// Shows the bottom bar, hides the keyboard and pops the back stack.
internal class BackNavigationHandler (val parentActivity: HomeActivity?,val fragment: LoginFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        parentActivity?.showBottomBar()
        fragment.hideKeyboard(fragment)
        // Pops synchronously. Once the fragment has no activity, the pop is skipped and no error
        // is raised.
        fragment.activity?.supportFragmentManager?.popBackStackImmediate()
    }
}
