/*
 * Holds a forgot-password request's five required private strings, with no defaults.
 */
package com.zalsalio.android.registration.login.model

data class ForgotPasswordModel(
    private val loginwith: String,
    private val user_mobile: String,
    private val new_password: String,
    private val resetwith: String,
    private val action_type: String
)
