/*
 * Flat notification row in which every field, including the timestamp, is a non-null String.
 */
package com.zalsalio.android.notification_frag.model

data class ListData(
    val image: String,
    val is_premium: String,
    val site_for: String,
    val site_type: String,
    val story_id: String,
    val story_title: String,
    val timestamp: String
)
