/*
 * Pairs a required Data payload with an optional display message and token.
 */
package com.zalsalio.android.registration.model

data class GetUserModel(
    val data: Data,
    val display_msg: String?,
    val token: String?
)
