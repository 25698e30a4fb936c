/*
 * Base fragment whose helpers place other fragments into the activity's R.id.container through the
 * activity's support fragment manager. Each helper does nothing when the fragment has no activity,
 * and logs any exception instead of throwing.
 */
package com.zalsalio.android

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

abstract class BaseFragment : Fragment() {

    /**
     * With shouldRemoveCurrent the pop is queued before the add transaction, so the top entry is
     * popped first and the new fragment then gets a fresh back-stack entry named by its simple
     * class name.
     */
    fun <T : Fragment> addFragment(fragment: T, shouldRemoveCurrent: Boolean = false) {
        try {
            activity?.supportFragmentManager?.let { fragmentManager ->
                if (shouldRemoveCurrent) {
                    fragmentManager.popBackStack()
                }
                fragmentManager.beginTransaction()
                    .add(R.id.container, fragment, fragment.javaClass.simpleName)
                    .addToBackStack(fragment.javaClass.simpleName)  // Add to back stack
                    .commit()
            }
        } catch (exception: Exception) {
            Log.e("BaseFragment", "Error adding fragment", exception)
        }
    }

    /**
     * Without addToBackStack the replaced fragment is not kept, so Back cannot return to it.
     */
    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = false) {
        try {
            activity?.supportFragmentManager?.let { fragmentManager ->
                fragmentManager.beginTransaction().apply {
                    replace(R.id.container, fragment, fragment.javaClass.simpleName)
                    if (addToBackStack) {
                        addToBackStack(fragment.javaClass.simpleName)
                    }
                }.commit()
            }
        } catch (e: IllegalStateException) {
            Log.e("BaseFragment", "IllegalStateException replacing fragment", e)
        } catch (exception: Exception) {
            Log.e("BaseFragment", "Error replacing fragment", exception)
        }
    }


    private fun FragmentTransaction.withSlideAnimation(): FragmentTransaction {
        setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        return this
    }

    /**
     * Mirror of the other slide: the new fragment enters from the left, and when popped it exits
     * to the left while the fragment beneath enters from the right.
     */
    private fun FragmentTransaction.withLeftSlideAnimation(): FragmentTransaction {
        setCustomAnimations(
            R.anim.enter_from_left,
            R.anim.exit_to_right,
            R.anim.enter_from_right,
            R.anim.exit_to_left
        )
        return this
    }

    /**
     * With shouldRemoveCurrent this fragment is removed in its own commit, and
     * popBackStackImmediate() runs that pending removal and then pops the top entry at once,
     * before the new fragment is added with the left slide.
     */
    fun <T : Fragment> sliderAddFragment(fragment: T, shouldRemoveCurrent: Boolean = false) {
        try {
            activity?.supportFragmentManager?.let { fragmentManager ->
                if (shouldRemoveCurrent) {
                    fragmentManager.beginTransaction().remove(this).commit()
                    fragmentManager.popBackStackImmediate()
                }
                fragmentManager
                    .beginTransaction()
                    .withLeftSlideAnimation()
                    .add(R.id.container, fragment, fragment.javaClass.simpleName)
                    .addToBackStack(fragment.javaClass.simpleName)  // Add to back stack
                    .commit()
            }
        } catch (exception: Exception) {
            Log.e("BaseFragment", "Error adding fragment with slider", exception)
        }
    }
}
