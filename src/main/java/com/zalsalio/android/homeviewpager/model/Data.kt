/*
 * Wraps an optional Subscription, which stays null unless one is supplied.
 */
package com.zalsalio.android.homeviewpager.model

data class Data(
    val subscription: Subscription? = null
)
