/*
 * Pairs a mobile number with an action type, both public and required.
 */
package com.zalsalio.android.registration.login.model

data class OtpRequest(
    val user_mobile: String,
    val action_type: String

)
