/*
 * Holds one user's profile and plan fields as plain values, with no validation or conversion.
 */
package com.zalsalio.android.registration.model

/**
 * Only multiedition, read_now_access and user_created are non-null, so callers must null-check the
 * rest; plan_start, plan_end and created_at are plain strings, so any parsing falls to callers.
 * Reordering parameters changes the positional componentN functions used by destructuring.
 */
data class User(
    val created_at: String?,
    val multiedition: Boolean,
    val plan_current_status: String?,
    val plan_end: String?,
    val plan_id: String?,
    val plan_start: String?,
    val plan_status: String?,
    val read_now_access: Boolean,
    val refs_id: String?,
    val user_city: String?,
    val user_country: String?,
    val user_created: Int,
    val user_dob: String?,
    val user_email: String?,
    val user_ev_guid: String?,
    val user_first_name: String?,
    val user_gender: String?,
    val user_interest: String?,
    val user_last_name: String?,
    val user_location: String?,
    val user_middle_name: String?,
    val user_name: String?,
    val user_per_refsid: String?,
    val user_phone: String?,
    val user_pic: String?,
    val user_social_type: String?,
    val user_state: String?,
    val user_zip: String?
)
