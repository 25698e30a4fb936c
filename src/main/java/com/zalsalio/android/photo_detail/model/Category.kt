/*
 * Immutable holder of a category's id, name and slug, all strings.
 */
package com.zalsalio.android.photo_detail.model

data class Category(
    val id: String,
    val name: String,
    val slug: String
)
