/*
 * Plain data holder for renewal and issue fields; unlike the other models here, it does not
 * implement Parcelable.
 */
package com.zalsalio.android.homeviewpager.model

/**
 * Every property is nullable and defaults to null, so Renewal() builds with no arguments;
 * epaper_id and plan_edition_id accept Any type.
 */
data class Renewal (
    val digital_only: Boolean? = null,
    val end_date : String? = null,
    val epaper_id : Any? = null,
    val issue_detail : String? = null,
    val issue_id : String? = null,
    val issue_name : String? = null,
    val issue_status : Int? = null,
    val multiedition : Boolean? = null,
    val plan_edition_id : Any? = null,
    val read_now_access : Boolean? = null,
    val start_date : String? = null,
    val status : String? = null,
    val sub_status : String? = null
)
