/*
 * Base activity whose fragments all live in one container view, adding, replacing and popping them
 * through the support fragment manager and choosing what Back does from the fragment currently
 * shown. It also reports foreground and background changes to comScore analytics on resume and
 * pause, and sends Google Analytics events through the application's tracker.
 */
package com.zalsalio.android

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.comscore.Analytics
import com.zalsalio.android.homeviewpager.view.HomeFragment
import com.zalsalio.android.util.FEApplication
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

abstract class BaseActivity : AppCompatActivity() {

    override fun onBackPressed() {
        // Back on HomeFragment closes the activity. Otherwise the top back-stack entry is
        // popped, or the default Back handling runs when the back stack is empty.
        when (getCurrentFragment()) {
            is HomeFragment -> {
                // The default handling runs first, then finish() closes the activity even if the
                // back stack still holds entries.
                super.onBackPressed()
                finish()
            }

            else -> {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * Returns the fragment occupying R.id.container, or null when nothing has been placed there.
     */
    fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.container)
    }

    /**
     * The fragment's simple class name is both its tag and its back-stack entry name, so Back
     * removes it again; a failure such as committing after state is saved is logged and the
     * fragment is not shown.
     */
    fun <T : Fragment> addFragment(fragment: T, shouldAnimate: Boolean = true) {
        try {
            supportFragmentManager
                .beginTransaction()
                .apply { if (shouldAnimate) withSlideAnimation() }
                .add(R.id.container, fragment, fragment::class.java.simpleName)
                .addToBackStack(fragment::class.java.simpleName)
                .commit()
        } catch (exception: Exception) {
            Log.e("BaseActivity", "addFragment failed", exception)
        }
    }

    /**
     * No back-stack entry or animation is added, so Back cannot return to the replaced fragment.
     */
    fun <T : Fragment> replaceFragment(fragment: T) {
        try {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment, fragment::class.java.simpleName)
                .commit()
        } catch (exception: Exception) {
            Log.e("BaseActivity", "replaceFragment failed", exception)
        }
    }

    /**
     * The four animations are, in order, for the entering and exiting fragment on add and for the
     * entering and exiting fragment when the entry is popped.
     */
    private fun FragmentTransaction.withSlideAnimation(): FragmentTransaction {
        setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        return this
    }

    fun popBackStack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Each popBackStackImmediate() call pops one entry synchronously, so the count drops on every
     * pass and the loop ends with the stack empty.
     */
    fun popBackStackHome() {
        while (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            Analytics.notifyEnterForeground()
        } catch (ex: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            Analytics.notifyExitForeground()
        } catch (ex: Exception) {
        }
    }

    /**
     * The application must be FEApplication or the cast throws; the label is also set as the
     * tracker's screen name before the event is sent.
     */
    open fun sendGAEvent(
        category: String = "",
        action: String = "",
        label: String = ""
    ) {
        val mTracker: Tracker = (application as FEApplication).getDefaultTracker()
        mTracker.setScreenName(label)
        mTracker.send(
            HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build()
        )
    }
}
