/*
 * Wraps one nullable Data payload, null by default.
 */
package com.zalsalio.android.homeviewpager.model

data class SubscriptionModel(
        val data: Data? = null
)
