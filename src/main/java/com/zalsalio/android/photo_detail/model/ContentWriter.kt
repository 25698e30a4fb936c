/*
 * Holds the same five fields as Byline, each with a matching type.
 */
package com.zalsalio.android.photo_detail.model

data class ContentWriter(
    val img: String,
    val is_print_author: String,
    val name: String,
    val slug: String,
    val userid: Int
)
