/*
 * Profile update payload in which the login method and fingerprint must be passed, while every
 * profile field defaults to an empty string, so fields left out hold blank text rather than null.
 */
package com.zalsalio.android.profile.model

class ProfileUpdateModel(
    private val loginwith: String?,
    private val user_fingerprint: String?,
    private val first_name: String? = "",
    private val last_name: String? = "",
    private val user_gender: String? = "",
    private val user_dob: String? = "",
    private val user_email: String? = "",
    private val user_phone: String? = "",
    private val user_country: String? = "",
    private val user_state: String? = "",
    private val user_city: String? = "",
    private val user_zip: String? = "",
    private val user_location: String? = ""
)
