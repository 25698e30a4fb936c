/*
 * Wraps a fragment as a no-argument function that returns that same fragment on each call.
 */
package com.zalsalio.android.article_detail.view

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override operator fun invoke() = fragment
    }
