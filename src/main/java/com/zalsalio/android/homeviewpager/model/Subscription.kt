/*
 * Holds one subscription record as immutable values. Every property is nullable and defaults to
 * null, so a record can be built from any subset of fields, and the data class supplies equals,
 * hashCode and copy.
 */
package com.zalsalio.android.homeviewpager.model

/**
 * Dates stay raw strings, and entitlementsForOrder is untyped List<Any>, so callers must parse or
 * cast these themselves.
 */
data class Subscription(
        val digital_only: Boolean? = null,
        val end_date: String? = null,
        val entitlementsForOrder: List<Any>? = null,
        val epaper_id: String? = null,
        val is_combo: Boolean? = null,
        val is_digital: Boolean? = null,
        val is_epaper: Boolean? = null,
        val issue_detail: String? = null,
        val issue_id: String? = null,
        val issue_name: String? = null,
        val issue_status: Int? = null,
        val multiedition: Boolean? = null,
        val plan_edition_id: String? = null,
        val read_now_access: Boolean? = null,
        val renewal: List<Renewal>? = null,
        val start_date: String? = null,
        val status: String? = null,
        val sub_status: String? = null,
        val subscription_plan_id: Int? = null
)
