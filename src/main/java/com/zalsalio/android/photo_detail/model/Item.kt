/*
 * Immutable item record; the creation and update dates are Int values, post dates are strings, and
 * topic is an untyped List<Any>.
 */
package com.zalsalio.android.photo_detail.model

data class Item(
    val caption: String,
    val creationdate: Int,
    val gal_title: String,
    val image: String,
    val link: String,
    val parentsection: String,
    val post_date: String,
    val post_modified: String,
    val post_title: String,
    val tags: List<Tag>,
    val topic: List<Any>,
    val updationdate: Int
)
