/*
 * Immutable holder of five byline values; data-class equality compares every field.
 */
package com.zalsalio.android.photo_detail.model

data class Byline(
    val img: String,
    val is_print_author: String,
    val name: String,
    val slug: String,
    val userid: Int
)
