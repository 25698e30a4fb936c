/*
 * Holds a create-user request. Every field is nullable and defaults to an empty string, except
 * User_agent, which defaults to Constants.userAgent. All fields are private, so they are reached
 * only through the data class's generated members or reflection.
 */
package com.zalsalio.android.registration.login.model

import com.zalsalio.android.util.Constants

data class CreateUserModel(
    private val user_fingerprint: String? = "",
    private val user_email: String? = "",
    private val user_password: String? = "",
    private val loginwith: String? = "",
    private val user_reg_channel: String? = "",
    private val p_user_password: String? = "",
    private val social_id: String? = "",
    private val social_token: String? = "",
    private val inboundurl: String? = "",
    private val outboundurl: String? = "",
    private val User_agent: String? = Constants.userAgent
)
