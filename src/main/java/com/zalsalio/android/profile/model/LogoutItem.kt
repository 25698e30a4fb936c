/*
 * Logout request fields, with the user agent defaulting to a shared constant.
 */
package com.zalsalio.android.profile.model

import com.zalsalio.android.util.Constants

data class LogoutItem(
    private val user_fingerprint: String?,
    private val loginwith: String,
    private val logmethod: String?,
    private val User_agent: String? = Constants.userAgent
)
