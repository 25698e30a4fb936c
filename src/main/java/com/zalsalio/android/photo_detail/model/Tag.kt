/*
 * Immutable tag record; data class equality compares its id, name and slug.
 */
package com.zalsalio.android.photo_detail.model

data class Tag(
    val id: String,
    val name: String,
    val slug: String
)
